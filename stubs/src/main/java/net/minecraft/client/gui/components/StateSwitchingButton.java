// Stand-in for Minecraft's StateSwitchingButton: an on/off button drawn from a texture region
// (shifted right when on, down when hovered).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class StateSwitchingButton extends AbstractWidget {
    protected ResourceLocation resourceLocation;
    protected boolean isStateTriggered;
    protected int xTexStart, yTexStart, xDiffTex, yDiffTex;

    public StateSwitchingButton(int x, int y, int width, int height, boolean initialState) {
        super(x, y, width, height, Component.empty());
        this.isStateTriggered = initialState;
    }

    public void initTextureValues(int xTexStart, int yTexStart, int xDiffTex, int yDiffTex, ResourceLocation texture) {
        this.xTexStart = xTexStart;
        this.yTexStart = yTexStart;
        this.xDiffTex = xDiffTex;
        this.yDiffTex = yDiffTex;
        this.resourceLocation = texture;
    }

    /** Sets the texture region (initTextureValues). */
    public void m_94624_(int xTexStart, int yTexStart, int xDiffTex, int yDiffTex, ResourceLocation texture) {
        initTextureValues(xTexStart, yTexStart, xDiffTex, yDiffTex, texture);
    }

    public void setStateTriggered(boolean triggered) {
        isStateTriggered = triggered;
    }

    public boolean isStateTriggered() {
        return isStateTriggered;
    }

    public ResourceLocation texture() {
        return resourceLocation;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (resourceLocation == null) return;
        // Never adds yDiffTex, so the region does not move down when hovered, unlike Minecraft's
        // StateSwitchingButton.
        graphics.blit(resourceLocation, getX(), getY(), xTexStart + (isStateTriggered ? xDiffTex : 0), yTexStart, f_93618_, f_93619_);
    }
}
