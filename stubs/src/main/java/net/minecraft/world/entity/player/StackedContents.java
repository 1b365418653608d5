// Stand-in for Minecraft's stack counter the recipe book fills: how many of each item a grid or
// inventory holds.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class StackedContents {
    private final Map<Item, Integer> contents = new LinkedHashMap<>();

    public void accountStack(ItemStack stack) {
        if (!stack.isEmpty()) contents.merge(stack.getItem(), stack.getCount(), Integer::sum);
    }

    public void m_36491_(ItemStack stack) {
        accountStack(stack);
    }

    public int count(Item item) {
        return contents.getOrDefault(item, 0);
    }

    public void clear() {
        contents.clear();
    }
}
