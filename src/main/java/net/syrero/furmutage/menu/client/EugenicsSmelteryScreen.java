/*
 * Draws the smeltery menu on the blast furnace texture: the full background first, then a flame
 * and an arrow whose sizes come from the menu's scaled progress values.
 */
package net.syrero.furmutage.menu.client;

import net.syrero.furmutage.menu.EugenicsSmelteryMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class EugenicsSmelteryScreen extends AbstractContainerScreen<EugenicsSmelteryMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/blast_furnace.png");

    public EugenicsSmelteryScreen(EugenicsSmelteryMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_;
        int y = f_97736_;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);

        int burn = f_97732_.getBurnProgressScaled();
        if (burn > 0)
            guiGraphics.m_280218_(TEXTURE, x + 56, y + 36 + 14 - burn, 176, 14 - burn, 14, burn);

        int cook = f_97732_.getSmeltingProgressScaled();
        if (cook > 0)
            guiGraphics.m_280218_(TEXTURE, x + 79, y + 35, 176, 14, cook, 16);
    }
}
