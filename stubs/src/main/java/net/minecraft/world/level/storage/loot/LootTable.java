// Stand-in for Minecraft's loot table: the table of an id read from data (standin.Loot), rolled
// with the tool of the parameters it is given; an unknown id is the empty table.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(null);
    private final ResourceLocation id;

    public LootTable(ResourceLocation id) {
        this.id = id;
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        if (id == null) return new java.util.ArrayList<>();
        ItemStack tool = params.getParameter(LootContextParams.TOOL);
        return standin.Loot.roll(id, params.getLevel().random, tool == null ? ItemStack.EMPTY : tool);
    }

    public List<ItemStack> m_287195_(LootParams params) {
        return getRandomItems(params);
    }
}
