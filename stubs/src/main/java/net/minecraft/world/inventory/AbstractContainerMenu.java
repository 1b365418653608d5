// Stand-in for Minecraft's container menu: its slots, moving stacks between them, quick move,
// the data slots, the remote (client-known) copies of the slots and the state id. The SRG-named
// hooks hold the behaviour subclasses override; the Mojang names hand on to them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final NonNullList<Slot> f_38839_ = slots;
    private final NonNullList<ItemStack> remoteSlots = NonNullList.create();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    public final int f_38840_;
    private int stateId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() {
        return m_6772_();
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        remoteSlots.add(ItemStack.EMPTY);
        return slot;
    }

    protected Slot m_38897_(Slot slot) {
        return addSlot(slot);
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    protected void m_38884_(ContainerData data) {
        addDataSlots(data);
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public ItemStack quickMoveStack(Player player, int index) {
        return m_7648_(player, index);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public boolean stillValid(Player player) {
        return m_6875_(player);
    }

    public abstract boolean m_6875_(Player player);

    public void removed(Player player) {
        m_6877_(player);
    }

    public void m_6877_(Player player) {
    }

    public void slotsChanged(Container container) {
        m_6199_(container);
    }

    public void m_6199_(Container container) {
        broadcastChanges();
    }

    public void broadcastChanges() {
        // This only copies each slot's item into the remote copies. Unlike Minecraft, it notifies
        // no listener or synchronizer and leaves the data slots alone.
        for (int i = 0; i < slots.size(); i++) remoteSlots.set(i, slots.get(i).getItem().copy());
    }

    /** What the client is known to hold in a slot (the server sets it when it sends a slot). */
    public void setRemoteSlot(int index, ItemStack stack) {
        m_150404_(index, stack);
    }

    public void m_150404_(int index, ItemStack stack) {
        remoteSlots.set(index, stack.copy());
    }

    public ItemStack getRemoteSlot(int index) {
        return remoteSlots.get(index);
    }

    public int getStateId() {
        return stateId;
    }

    public int incrementStateId() {
        stateId = (stateId + 1) & 32767;
        return stateId;
    }

    public int m_182425_() {
        return incrementStateId();
    }

    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) {
        return m_5882_(stack, slot);
    }

    public boolean m_5882_(ItemStack stack, Slot slot) {
        return true;
    }

    /** Gives the player back what is left in a container (the grid of a closed crafting menu). */
    protected void clearContainer(Player player, Container container) {
        m_150411_(player, container);
    }

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack s = container.removeItemNoUpdate(i);
            if (s.isEmpty()) continue;
            // Unlike Minecraft, this skips the check for a disconnected server player, whose items
            // Minecraft drops, and puts the items back for any living player.
            if (player.isAlive()) player.getInventory().placeItemBackInInventory(s);
            else player.drop(s, false);
        }
    }

    /** Moves a stack into the slots [start, end), merging first; true if anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        return m_38903_(stack, start, end, reverse);
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack s = slot.getItem();
                if (!s.isEmpty() && ItemStack.isSameItemSameTags(stack, s)) {
                    int max = slot.getMaxStackSize(s);
                    int move = Math.min(stack.getCount(), max - s.getCount());
                    if (move > 0) {
                        s.grow(move);
                        stack.shrink(move);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
            Slot slot = slots.get(reverse ? end - 1 - k : start + k);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                // Unlike Minecraft, which stops after filling the first empty slot it finds, this
                // loop goes on splitting the stack into further empty slots until the stack is
                // used up.
                slot.setByPlayer(stack.split(slot.getMaxStackSize(stack)));
                moved = true;
            }
        }
        return moved;
    }

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return m_38889_(access, player, block);
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }
}
