// Stand-in for Minecraft's randomizable container block entity: a container of the item list its
// subclass holds, whose contents may come from a loot table named in its data (rolled when first opened).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected ResourceLocation lootTable;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    protected NonNullList<ItemStack> getItems() {
        return m_7086_();
    }

    protected boolean tryLoadLootTable(CompoundTag tag) {
        if (!tag.contains("LootTable")) return false;
        lootTable = new ResourceLocation(tag.getString("LootTable"));
        lootTableSeed = tag.getLong("LootTableSeed");
        return true;
    }

    protected boolean m_59631_(CompoundTag tag) {
        return tryLoadLootTable(tag);
    }

    protected boolean trySaveLootTable(CompoundTag tag) {
        if (lootTable == null) return false;
        tag.putString("LootTable", lootTable.toString());
        if (lootTableSeed != 0L) tag.putLong("LootTableSeed", lootTableSeed);
        return true;
    }

    protected boolean m_59634_(CompoundTag tag) {
        return trySaveLootTable(tag);
    }

    /** Fills the container from its loot table once (the table is then forgotten). */
    public void unpackLootTable(Player player) {
        if (lootTable == null || level == null || level.isClientSide) return;
        // The loot is rolled with the level's random source, ignoring lootTableSeed and the
        // player. Minecraft seeds the roll from lootTableSeed when it is not zero.
        java.util.List<ItemStack> loot = standin.Loot.roll(lootTable, level.random, ItemStack.EMPTY);
        lootTable = null;
        NonNullList<ItemStack> items = m_7086_();
        int slot = 0;
        // Items go into the first empty slots in order, and any that do not fit are lost.
        // Minecraft shuffles loot into random empty slots and may split stacks.
        for (ItemStack s : loot) {
            while (slot < items.size() && !items.get(slot).isEmpty()) slot++;
            if (slot >= items.size()) break;
            items.set(slot, s);
        }
    }

    @Override
    public boolean m_7983_() {
        unpackLootTable(null);
        return m_7086_().stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        unpackLootTable(null);
        return m_7086_().get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        unpackLootTable(null);
        ItemStack s = ContainerHelper.removeItem(m_7086_(), slot, count);
        if (!s.isEmpty()) setChanged();
        return s;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        unpackLootTable(null);
        return ContainerHelper.takeItem(m_7086_(), slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        unpackLootTable(null);
        m_7086_().set(slot, stack);
        if (stack.getCount() > getMaxStackSize()) stack.setCount(getMaxStackSize());
        setChanged();
    }

    @Override
    public boolean m_6542_(Player player) {
        return stillValidBlockEntity(this, player);
    }

    @Override
    public void m_6211_() {
        m_7086_().clear();
    }
}
