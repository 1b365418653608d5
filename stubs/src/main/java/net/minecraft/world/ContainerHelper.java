// Stand-in for Minecraft's container helper: taking items out of a slot list, and saving/loading a
// slot list in a compound tag ("Items": one compound per non-empty slot, keyed by slot number,
// holding the item id, count and the stack's own tag).
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    private ContainerHelper() {
    }

    public static ItemStack removeItem(List<ItemStack> items, int slot, int count) {
        return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && count > 0 ? items.get(slot).split(count) : ItemStack.EMPTY;
    }

    public static ItemStack m_18969_(List<ItemStack> items, int slot, int count) {
        return removeItem(items, slot, count);
    }

    public static ItemStack takeItem(List<ItemStack> items, int slot) {
        if (slot < 0 || slot >= items.size()) return ItemStack.EMPTY;
        ItemStack s = items.get(slot);
        items.set(slot, ItemStack.EMPTY);
        return s;
    }

    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        return takeItem(items, slot);
    }

    /**
     * Minecraft stores "Items" as a list of compounds, each with a "Slot" byte and a byte "Count";
     * this stub keys a compound by slot number with an int "Count", so neither can read the
     * other's saves.
     */
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag all = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (s.isEmpty()) continue;
            CompoundTag one = new CompoundTag();
            one.putString("id", BuiltInRegistries.ITEM.getKey(s.getItem()).toString());
            one.putInt("Count", s.getCount());
            if (s.getTag() != null) one.put("tag", s.getTag().copy());
            all.put(Integer.toString(i), one);
        }
        tag.put("Items", all);
        return tag;
    }

    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        return saveAllItems(tag, items);
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag all = tag.getCompound("Items");
        for (String key : all.getAllKeys()) {
            int slot = Integer.parseInt(key);
            if (slot < 0 || slot >= items.size()) continue;
            CompoundTag one = all.getCompound(key);
            ItemStack s = new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(one.getString("id"))), one.getInt("Count"));
            if (one.contains("tag")) s.setTag(one.getCompound("tag").copy());
            items.set(slot, s);
        }
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        loadAllItems(tag, items);
    }
}
