// Stand-in for Minecraft's Renderable: something drawn on a screen each frame.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    default void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** Draws it (render). */
    void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
