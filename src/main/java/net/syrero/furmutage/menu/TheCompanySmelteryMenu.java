/*
 * Furnace-style menu tied to the mod's smelting recipe type that uses the blast-furnace recipe
 * book category. It also keeps the furnace data so the screen can scale its progress bars.
 */
package net.syrero.furmutage.menu;

import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeBookType;

public class TheCompanySmelteryMenu extends AbstractFurnaceMenu {
    private final ContainerData data;

    public TheCompanySmelteryMenu(int pContainerId, Inventory playerInventory, Container pFurnaceContainer5Slots, ContainerData pFurnaceData) {
        super(ModMenuTypes.THECOMPANY_SMELTERY_MENU.get(), ModRecipeTypes.THECOMPANY_SMELTING.get(), RecipeBookType.BLAST_FURNACE, pContainerId, playerInventory, pFurnaceContainer5Slots, pFurnaceData);
        this.data = pFurnaceData;
    }

    /**
     * Data 0 scaled to 14 against data 1, with 0 when data 1 is zero so it never divides by zero.
     * Example: 50 of 200 gives 3.
     */
    public int getBurnProgressScaled() {
        int i = this.data.m_6413_(1);

        return i == 0 ? 0 : this.data.m_6413_(0) * 14 / i;
    }

    /**
     * Data 2 scaled to 24 against data 3. Example: 100 of 200 gives 12, and a zero data 3 gives 0.
     */
    public int getSmeltingProgressScaled() {
        int i = this.data.m_6413_(3);

        return i == 0 ? 0 : this.data.m_6413_(2) * 24 / i;
    }
}
