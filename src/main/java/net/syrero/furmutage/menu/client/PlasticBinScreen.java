/*
 * Draws the plastic bin on a mod texture in two pieces: a container section whose height follows
 * the menu's row count, then a fixed 96-pixel lower strip.
 */
package net.syrero.furmutage.menu.client;

import net.syrero.furmutage.menu.PlasticBinMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class PlasticBinScreen extends AbstractContainerScreen<PlasticBinMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/gui/plastic_bin.png");
    private final int containerRows;

    public PlasticBinScreen(PlasticBinMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.containerRows = menu.m_39265_();
        this.f_97726_ = 176;
        // With 3 rows this gives 114 + 54 = 168, and f_97731_ becomes 168 - 94 = 74.
        this.f_97727_ = 114 + this.containerRows * 18;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_;
        int y = f_97736_;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, this.containerRows * 18 + 17);
        // The lower strip is always taken from texture v = 126 and is placed just below the
        // section drawn above, which is 71 pixels tall for 3 rows.
        guiGraphics.m_280218_(TEXTURE, x, y + this.containerRows * 18 + 17, 0, 126, f_97726_, 96);
    }
}
