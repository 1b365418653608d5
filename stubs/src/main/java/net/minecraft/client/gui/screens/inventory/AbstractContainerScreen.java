// Stand-in for Minecraft's AbstractContainerScreen: a screen over a menu. It is centred by its
// image size, draws its background (renderBg), then each slot's item at the slot's place, then
// the labels; clicks inside a slot go to slotClicked.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /** Image width and height. */
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    /** Title and inventory label positions. */
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_;
    /** The menu shown. */
    protected final T f_97732_;
    protected final Inventory playerInventory;
    protected final Component playerInventoryTitle;
    /** Left and top of the image. */
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventory = inventory;
        this.playerInventoryTitle = Component.literal("Inventory");
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    public T getMenu() {
        return f_97732_;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        for (Slot slot : f_97732_.slots) graphics.renderItem(slot.getItem(), f_97735_ + slot.x, f_97736_ + slot.y);
        graphics.drawString(null, title, f_97735_ + f_97728_, f_97736_ + f_97729_, 0x404040, false);
        graphics.drawString(null, playerInventoryTitle, f_97735_ + f_97730_, f_97736_ + f_97731_, 0x404040, false);
    }

    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
    }

    /** Draws the background image (renderBg). */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** Draws the tooltip of the hovered slot (renderTooltip); nothing is hovered here. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    /** Whether a point is inside a box relative to the image (isHovering). */
    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double mx = mouseX - f_97735_, my = mouseY - f_97736_;
        return mx >= x - 1 && mx < x + width + 1 && my >= y - 1 && my < y + height + 1;
    }

    /** Whether a click is outside the image (hasClickedOutside). */
    protected boolean m_7467_(double mouseX, double mouseY, int left, int top, int button) {
        return mouseX < left || mouseY < top || mouseX >= left + f_97726_ || mouseY >= top + f_97727_;
    }

    /** A click on a slot (slotClicked): handed to the menu. */
    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
    }

    public void containerTick() {
        m_181908_();
    }

    /** Per-tick work while open (containerTick). */
    protected void m_181908_() {
    }

    @Override
    public void tick() {
        containerTick();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        for (Slot slot : f_97732_.slots) {
            if (m_6774_(slot.x, slot.y, 16, 16, mouseX, mouseY)) {
                m_6597_(slot, slot.index, button, ClickType.PICKUP);
                return true;
            }
        }
        return false;
    }
}
