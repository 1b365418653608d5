// Stand-in for Minecraft's loot data manager: the loot tables the server read from data.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    public LootTable getLootTable(ResourceLocation id) {
        return standin.Loot.has(id) ? new LootTable(id) : LootTable.EMPTY;
    }

    public LootTable m_278676_(ResourceLocation id) {
        return getLootTable(id);
    }
}
