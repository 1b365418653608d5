// Stand-in for Minecraft's Screen: a GUI screen with its size, title, widgets and focus; drawing
// goes through GuiGraphics (recorded, not drawn).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    /** The client. */
    protected Minecraft f_96541_;
    /** The screen's width and height in GUI units. */
    public int f_96543_;
    public int f_96544_;
    private final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;
    private static boolean controlDown;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Sizes the screen and lays it out (init). */
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        children.clear();
        init();
    }

    protected void init() {
        m_7856_();
    }

    /** Lays the screen out (init): adds widgets. */
    protected void m_7856_() {
    }

    public void tick() {
    }

    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    /** Adds a drawn, clickable widget (addRenderableWidget). */
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        return addRenderableWidget(widget);
    }

    protected <T extends GuiEventListener> T addWidget(T listener) {
        children.add(listener);
        return listener;
    }

    /** Adds a clickable listener that draws itself elsewhere (addWidget). */
    protected <T extends GuiEventListener> T m_7787_(T listener) {
        return addWidget(listener);
    }

    public List<GuiEventListener> children() {
        return children;
    }

    public List<Renderable> renderables() {
        return renderables;
    }

    protected void setInitialFocus(GuiEventListener listener) {
        setFocused(listener);
    }

    /** Focuses a listener first (setInitialFocus). */
    protected void m_264313_(GuiEventListener listener) {
        setInitialFocus(listener);
    }

    public void setFocused(GuiEventListener listener) {
        focused = listener;
    }

    /** Focuses a listener (setFocused). */
    public void m_7522_(GuiEventListener listener) {
        setFocused(listener);
    }

    public GuiEventListener getFocused() {
        return focused;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.render(graphics, mouseX, mouseY, partialTick);
    }

    public void renderBackground(GuiGraphics graphics) {
        m_280273_(graphics);
    }

    /** Dims the world behind the screen (renderBackground). */
    public void m_280273_(GuiGraphics graphics) {
        graphics.fill(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener l : children) {
            if (l.mouseClicked(mouseX, mouseY, button)) {
                setFocused(l);
                return true;
            }
        }
        return false;
    }

    public void onClose() {
    }

    public static boolean hasControlDown() {
        return controlDown;
    }

    /** Whether a control key is held (hasControlDown). */
    public static boolean m_96637_() {
        return hasControlDown();
    }
}
