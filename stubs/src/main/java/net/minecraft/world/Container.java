// Stand-in for Minecraft's container of item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int count);

    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();

    boolean stillValid(Player player);

    void clearContent();

    // The SRG names hand on to the Mojang ones; a base class whose subclasses implement the SRG
    // names (a container block entity) implements the Mojang names by calling them.
    default int m_6643_() {
        return getContainerSize();
    }

    default boolean m_7983_() {
        return isEmpty();
    }

    default ItemStack m_8020_(int slot) {
        return getItem(slot);
    }

    default ItemStack m_7407_(int slot, int count) {
        return removeItem(slot, count);
    }

    default ItemStack m_8016_(int slot) {
        return removeItemNoUpdate(slot);
    }

    default void m_6836_(int slot, ItemStack stack) {
        setItem(slot, stack);
    }

    default void m_6596_() {
        setChanged();
    }

    default boolean m_6542_(Player player) {
        return stillValid(player);
    }

    default void m_6211_() {
        clearContent();
    }

    default int getMaxStackSize() {
        return 64;
    }

    default void startOpen(Player player) {
    }

    default void stopOpen(Player player) {
    }

    default boolean canPlaceItem(int slot, ItemStack stack) {
        return true;
    }
}
