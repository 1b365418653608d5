// Stand-in for Minecraft's GuiEventListener: something on a screen that takes mouse clicks.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return m_6375_(mouseX, mouseY, button);
    }

    /** Handles a click (mouseClicked); false when not taken. */
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default void setFocused(boolean focused) {
    }
}
