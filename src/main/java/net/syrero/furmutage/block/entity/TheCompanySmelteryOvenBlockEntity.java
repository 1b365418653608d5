/*
 * Block entity that runs the oven with the inherited furnace logic but with the mod's own smelting
 * recipe type and its own fuel rule. It names and builds TheCompanySmelteryMenu, handing it the
 * furnace's synced progress data, and opens that menu over the network with its position so the
 * client can find the same block entity.
 */
package net.syrero.furmutage.block.entity;

import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.menu.TheCompanySmelteryMenu;
import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;

public class TheCompanySmelteryOvenBlockEntity extends AbstractFurnaceBlockEntity {

    public TheCompanySmelteryOvenBlockEntity(BlockPos pPos, BlockState pBlockState) {
        // The recipe type passed here decides which recipes this oven can cook.
        super(ModBlockEntities.THECOMPANY_SMELTERY_OVEN_BLOCK_ENTITY.get(), pPos, pBlockState,
                ModRecipeTypes.THECOMPANY_SMELTING.get());
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.furmutage.thecompany_smeltery");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int pContainerId, Inventory pInventory) {
        return new TheCompanySmelteryMenu(pContainerId, pInventory, this, this.getDataAccess());
    }

    /**
     * Exposes the inherited furnace data, its burn and cook timers, which the menu syncs to the
     * client.
     */
    public ContainerData getDataAccess() {
        return this.f_58311_;
    }

    public void openMenu(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The position goes into the open packet, so the client-side menu is built against
            // this block.
            NetworkHooks.openScreen(serverPlayer, this, this.f_58858_);
        }
    }

    @Override
    protected int m_7743_(ItemStack stack) {
        // Each clump burns for 1600 ticks, 80 seconds at 20 ticks per second; any other stack,
        // coal included, returns 0 and fuels nothing here.
        if (stack.m_150930_(ModItems.WHITE_LATEX_CLUMP.get()) || stack.m_150930_(ModItems.DARK_LATEX_CLUMP.get())) {
            return 1600;
        }
        return 0;
    }
}
