// Stand-in for Minecraft's crafting table: use opens the menu its getMenuProvider gives (the 3x3 CraftingMenu).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CraftingTableBlock extends Block {
    public CraftingTableBlock(Properties properties) {
        super(properties);
    }

    /** The 3x3 crafting menu, bound to this table's position. */
    @Override
    public net.minecraft.world.MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return new net.minecraft.world.SimpleMenuProvider((id, inventory, player) -> new net.minecraft.world.inventory.CraftingMenu(id, inventory,
                net.minecraft.world.inventory.ContainerLevelAccess.create(level, pos)), net.minecraft.network.chat.Component.translatable("container.crafting"));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.isClientSide) return InteractionResult.SUCCESS;
        net.minecraft.world.MenuProvider provider = state.getMenuProvider(level, pos);
        // No interaction statistic is awarded here, unlike Minecraft's crafting table.
        if (provider != null && player instanceof net.minecraft.server.level.ServerPlayer sp) sp.openMenu(provider);
        return InteractionResult.CONSUME;
    }
}
