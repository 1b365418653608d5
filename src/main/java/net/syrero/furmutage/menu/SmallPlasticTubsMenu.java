/*
 * Shows a container as a three-row chest-style menu under the mod's own menu type and adds no
 * behaviour of its own.
 */
package net.syrero.furmutage.menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class SmallPlasticTubsMenu extends ChestMenu {

    public SmallPlasticTubsMenu(int pContainerId, Inventory pPlayerInventory, Container pContainer) {
        super(ModMenuTypes.SMALL_PLASTIC_TUBS_MENU.get(), pContainerId, pPlayerInventory, pContainer, 3);
    }
}
