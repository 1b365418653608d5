// Stand-in for Minecraft's AbstractWidget: a box on a screen (position, size, visible, active)
// that draws itself and takes clicks inside it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    private int x;
    private int y;
    /** Width and height. */
    protected int f_93618_;
    protected int f_93619_;
    /** Shown. */
    public boolean f_93624_ = true;
    public boolean active = true;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public int getX() {
        return x;
    }

    public int m_252754_() {
        return getX();
    }

    public int getY() {
        return y;
    }

    public int m_252907_() {
        return getY();
    }

    public int getWidth() {
        return f_93618_;
    }

    public int getHeight() {
        return f_93619_;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Moves the widget (setPosition). */
    public void m_264152_(int x, int y) {
        setPosition(x, y);
    }

    public Component getMessage() {
        return message;
    }

    public boolean isVisible() {
        return f_93624_;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Skips the hover tracking that Minecraft's AbstractWidget does before renderWidget, so no
        // widget in these stubs is ever hovered.
        if (f_93624_) renderWidget(graphics, mouseX, mouseY, partialTick);
    }

    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    /** Draws the widget (renderWidget). */
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    protected boolean clicked(double mouseX, double mouseY) {
        return active && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && clicked(mouseX, mouseY)) {
            // Plays no click sound, unlike Minecraft's AbstractWidget, which plays the press sound
            // before onClick.
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void onClick(double mouseX, double mouseY) {
    }
}
