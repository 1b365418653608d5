// The host commands for blocks that the player breaks: "break <x> <y> <z>" breaks the block the way
// a survival player's hand does (playerWillDestroy, removal, the held stack's mineBlock (its wear),
// then playerDestroy with the tool as it was, which spawns the drops); registered when the
// dimensions are first made.
package standin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

final class BlockCommands {
    private BlockCommands() {
    }

    static void register() {
        Commands.register("break", BlockCommands::breakBlock);
    }

    private static List<String> breakBlock(Commands c, String[] a) {
        if (a.length < 4) throw new IllegalArgumentException("usage: break <x> <y> <z>");
        ServerPlayer player = c.player();
        ServerLevel level = (ServerLevel) player.level();
        BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return List.of("break " + pos + " nothing");
        BlockEntity be = level.getBlockEntity(pos);
        ItemStack tool = player.getMainHandItem().copy();
        state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean removed = level.removeBlock(pos, false);
        ItemStack held = player.getMainHandItem();
        if (!held.isEmpty()) held.getItem().mineBlock(held, level, state, pos, player);
        if (removed) state.getBlock().playerDestroy(level, player, pos, state, be, tool);
        return List.of("broke " + pos + " " + state);
    }
}
