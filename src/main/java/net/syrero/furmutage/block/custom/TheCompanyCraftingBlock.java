package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.menu.TheCompanyCraftingMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Crafting-table block whose use opens TheCompanyCraftingMenu instead of the vanilla crafting menu.
 */
public class TheCompanyCraftingBlock extends CraftingTableBlock {
    private static final Component CONTAINER_TITLE = Component.m_237115_("container.furmutage.thecompany_crafting");

    public TheCompanyCraftingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // The access carries this position, so the menu's stillValid check finds this block.
        return new SimpleMenuProvider((containerId, inventory, player) ->
                new TheCompanyCraftingMenu(containerId, inventory, ContainerLevelAccess.m_39289_(level, pos)), CONTAINER_TITLE);
    }
}
