// Stand-in for Minecraft's menu slot over a container index. The SRG-named hooks hold the
// behaviour subclasses override (onTake, mayPlace, mayPickup, ...); the Mojang names hand on.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public final Container f_40218_;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.f_40218_ = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public ItemStack m_7993_() {
        return getItem();
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public boolean m_6657_() {
        return hasItem();
    }

    public void set(ItemStack stack) {
        m_5852_(stack);
    }

    public void m_5852_(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setByPlayer(ItemStack stack) {
        m_269060_(stack);
    }

    public void m_269060_(ItemStack stack) {
        set(stack);
    }

    public void setChanged() {
        m_6654_();
    }

    public void m_6654_() {
        container.setChanged();
    }

    public boolean mayPlace(ItemStack stack) {
        return m_5857_(stack);
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean mayPickup(Player player) {
        return m_8010_(player);
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public int getMaxStackSize() {
        return m_6641_();
    }

    public int m_6641_() {
        return container.getMaxStackSize();
    }

    public int getMaxStackSize(ItemStack stack) {
        return m_5866_(stack);
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }

    public ItemStack remove(int amount) {
        return m_6201_(amount);
    }

    public ItemStack m_6201_(int amount) {
        return container.removeItem(slot, amount);
    }

    public void onTake(Player player, ItemStack stack) {
        m_142406_(player, stack);
    }

    public void m_142406_(Player player, ItemStack stack) {
        setChanged();
    }

    /** Called with the stack as it was and as it is after a quick move took part of it. */
    public void onQuickCraft(ItemStack original, ItemStack moved) {
        m_40234_(original, moved);
    }

    public void m_40234_(ItemStack original, ItemStack moved) {
        int n = moved.getCount() - original.getCount();
        if (n > 0) m_7169_(moved, n);
    }

    protected void onQuickCraft(ItemStack stack, int amount) {
        m_7169_(stack, amount);
    }

    protected void m_7169_(ItemStack stack, int amount) {
    }

    /** The crafting-result hook (stats, on-craft effects) for the stack taken. */
    protected void checkTakeAchievements(ItemStack stack) {
        m_5845_(stack);
    }

    protected void m_5845_(ItemStack stack) {
    }

    public boolean isActive() {
        return true;
    }
}
