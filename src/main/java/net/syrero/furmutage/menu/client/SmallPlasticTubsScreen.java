/*
 * Client screen for the tubs container menu that sizes itself from the menu's row count. It draws
 * its background from one texture in two pieces: a top section whose height depends on the rows,
 * then a fixed 96-pixel bottom section.
 */
package net.syrero.furmutage.menu.client;

import net.syrero.furmutage.menu.SmallPlasticTubsMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SmallPlasticTubsScreen extends AbstractContainerScreen<SmallPlasticTubsMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/gui/small_plastic_tubs.png");
    private final int containerRows;

    public SmallPlasticTubsScreen(SmallPlasticTubsMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.containerRows = menu.m_39265_();
        this.f_97726_ = 176;
        // Each row adds 18 pixels, so three rows give 114 + 54 = 168, and f_97731_ then becomes
        // 168 - 94 = 74.
        this.f_97727_ = 114 + containerRows * 18;
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        int x = f_97735_;
        int y = f_97736_;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, containerRows * 18 + 17);
        // The bottom piece is copied from source row 126 and placed directly under the top piece;
        // with three rows the top is 71 pixels tall, so the bottom starts at y + 71.
        guiGraphics.m_280218_(TEXTURE, x, y + containerRows * 18 + 17, 0, 126, this.f_97726_, 96);
    }
}
