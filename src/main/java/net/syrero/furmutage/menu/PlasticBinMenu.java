/*
 * A chest menu of the PLASTIC_BIN_MENU type that always passes 3 as the ChestMenu row count,
 * whatever the given container holds.
 */
package net.syrero.furmutage.menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;

public class PlasticBinMenu extends ChestMenu {
    public PlasticBinMenu(int containerId, Inventory playerInventory, Container container) {
        super((MenuType<?>) ModMenuTypes.PLASTIC_BIN_MENU.get(), containerId, playerInventory, container, 3);
    }
}
