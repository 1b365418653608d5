/*
 * Blast-furnace-style screen for the smeltery menu, drawn over the vanilla blast furnace texture.
 * It adds a flame and an arrow whose sizes come from the menu's two scaled progress values.
 */
package net.syrero.furmutage.menu.client;

import net.syrero.furmutage.menu.TheCompanySmelteryMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class TheCompanySmelteryScreen extends AbstractContainerScreen<TheCompanySmelteryMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/blast_furnace.png");

    public TheCompanySmelteryScreen(TheCompanySmelteryMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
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

        // Draw background
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Vanilla-style fire burn progress
        int burnProgress = this.f_97732_.getBurnProgressScaled();

        if (burnProgress > 0) {
            // The flame grows upward: a strip burnProgress tall is copied from the bottom of the
            // 14-pixel source sprite and drawn ending at y + 50. For example, burnProgress 5
            // copies source rows 9 to 13 to screen rows y + 45 to y + 49.
            guiGraphics.m_280218_(
                    TEXTURE,
                    x + 56, y + 36 + 14 - burnProgress,  // draw position
                    176, 14 - burnProgress,              // source X, source Y
                    14, burnProgress                     // width, height
            );
        }

        // Vanilla-style cooking arrow
        int cookProgress = this.f_97732_.getSmeltingProgressScaled();

        if (cookProgress > 0) {
            // The arrow grows rightward from a fixed left edge by widening the copied region, so
            // cookProgress 12 shows the left 12 columns of the sprite at 16 pixels tall.
            guiGraphics.m_280218_(
                    TEXTURE,
                    x + 79, y + 35,       // draw position
                    176, 14,             // source X, source Y
                    cookProgress, 16     // width, height
            );
        }
    }

}
