/*
 * A furnace-style menu using the EUGENICS_SMELTING recipe type and the blast furnace recipe book.
 * It also turns four values of the shared ContainerData into pixel lengths for its screen.
 */
package net.syrero.furmutage.menu;

import net.syrero.furmutage.recipe.ModRecipeTypes;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.RecipeType;

public class EugenicsSmelteryMenu extends AbstractFurnaceMenu {
    private final ContainerData data;

    public EugenicsSmelteryMenu(int containerId, Inventory playerInventory, Container container, ContainerData data) {
        super((MenuType<?>) ModMenuTypes.EUGENICS_SMELTERY_MENU.get(), (RecipeType) ModRecipeTypes.EUGENICS_SMELTING.get(), RecipeBookType.BLAST_FURNACE, containerId, playerInventory, container, data);
        this.data = data;
    }

    public int getBurnProgressScaled() {
        int burnDuration = data.m_6413_(1);
        // Integer scaling to a 14-pixel range: 100 of 200 gives 100 * 14 / 200 = 7, and when index
        // 1 is zero the method returns 0 instead of dividing by zero.
        return burnDuration == 0 ? 0 : data.m_6413_(0) * 14 / burnDuration;
    }

    public int getSmeltingProgressScaled() {
        int smeltingTotal = data.m_6413_(3);

        // Same pattern, with index 2 over index 3 and a 24-pixel range; for example, 50 of 200
        // gives 6.
        return smeltingTotal == 0 ? 0 : data.m_6413_(2) * 24 / smeltingTotal;
    }
}
