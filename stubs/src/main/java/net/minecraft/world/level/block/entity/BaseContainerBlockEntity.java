// Stand-in for Minecraft's container block entity: a named container that makes its menu; the
// Mojang container and menu methods hand on to the SRG-named ones its subclasses implement.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The custom name is read as plain literal text, unlike Minecraft, which stores it as JSON
        // text and parses it back with its styling.
        if (tag.contains("CustomName")) name = Component.literal(tag.getString("CustomName"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Only the name's plain string is written, so any styling is lost. Minecraft writes the
        // full component as JSON.
        if (name != null) tag.putString("CustomName", name.getString());
    }

    public void setCustomName(Component name) {
        this.name = name;
    }

    public Component getName() {
        return name != null ? name : getDefaultName();
    }

    @Override
    public Component getDisplayName() {
        return getName();
    }

    protected Component getDefaultName() {
        return m_6820_();
    }

    protected abstract Component m_6820_();

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // The menu is always built here. Minecraft first checks the container's lock key against
        // the player and returns null when that check fails.
        return createMenu(containerId, inventory);
    }

    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return m_6555_(containerId, inventory);
    }

    protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);

    // Container, by the SRG names the subclasses implement.
    @Override
    public abstract int m_6643_();

    @Override
    public abstract boolean m_7983_();

    @Override
    public abstract ItemStack m_8020_(int slot);

    @Override
    public abstract ItemStack m_7407_(int slot, int count);

    @Override
    public abstract ItemStack m_8016_(int slot);

    @Override
    public abstract void m_6836_(int slot, ItemStack stack);

    @Override
    public abstract boolean m_6542_(Player player);

    @Override
    public abstract void m_6211_();

    @Override
    public int getContainerSize() {
        return m_6643_();
    }

    @Override
    public boolean isEmpty() {
        return m_7983_();
    }

    @Override
    public ItemStack getItem(int slot) {
        return m_8020_(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        return m_7407_(slot, count);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return m_8016_(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        m_6836_(slot, stack);
    }

    @Override
    public boolean stillValid(Player player) {
        return m_6542_(player);
    }

    @Override
    public void clearContent() {
        m_6211_();
    }

    @Override
    public void m_6596_() {
        setChanged();
    }

    @Override
    public void startOpen(Player player) {
        m_5856_(player);
    }

    public void m_5856_(Player player) {
    }

    @Override
    public void stopOpen(Player player) {
        m_5785_(player);
    }

    public void m_5785_(Player player) {
    }

    /** Whether the player is close enough to use the container (within 8 blocks of its centre). */
    public static boolean stillValidBlockEntity(BlockEntity be, Player player) {
        return be.getLevel() != null && be.getLevel().getBlockEntity(be.getBlockPos()) == be
                && player.distanceToSqr(be.getBlockPos().getX() + 0.5, be.getBlockPos().getY() + 0.5, be.getBlockPos().getZ() + 0.5) <= 64.0;
    }
}
