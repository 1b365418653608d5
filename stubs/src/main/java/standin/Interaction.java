// How the host's player uses an item on a block and interacts with an entity, as the game's server
// does: Forge's interaction event first, then the block's use, then the item's use on it.
package standin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public final class Interaction {
    private Interaction() {
    }

    public static InteractionResult useItemOn(ServerPlayer player, Level level, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = player.getItemInHand(hand);
        boolean sneaking = player.isShiftKeyDown() && !stack.isEmpty();
        if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !sneaking)) {
            BlockState state = level.getBlockState(hit.getBlockPos());
            InteractionResult r = state.use(level, player, hand, hit);
            if (r.consumesAction()) return r;
        }
        if (event.getUseItem() == Event.Result.DENY || stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResult r = stack.useOn(new UseOnContext(player, hand, hit));
        // A used-up stack leaves the hand empty, unless the item already put another stack there.
        if (stack.isEmpty() && player.getItemInHand(hand) == stack) player.setItemInHand(hand, ItemStack.EMPTY);
        return r;
    }

    public static InteractionResult interactOn(ServerPlayer player, Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResult r = target.interact(player, hand);
        if (r.consumesAction()) return r;
        ItemStack stack = player.getItemInHand(hand);
        if (!stack.isEmpty() && target instanceof LivingEntity living) {
            // Unlike the game's Player.interactOn, which hands interactLivingEntity the held stack
            // itself unless the player is in creative mode, this always passes a copy, so an item
            // that uses up or changes the stack here leaves the player's hand as it was.
            r = stack.getItem().interactLivingEntity(stack.copy(), player, living, hand);
            if (r.consumesAction()) return r;
        }
        return InteractionResult.PASS;
    }
}
