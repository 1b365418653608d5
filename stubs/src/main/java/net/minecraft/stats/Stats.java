// Stand-in for Minecraft's statistics the mod awards: items used and custom interaction stats.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>("minecraft:used");
    public static final StatType<Item> f_12982_ = ITEM_USED;
    public static final ResourceLocation INTERACT_WITH_BLAST_FURNACE = new ResourceLocation("interact_with_blast_furnace");
    public static final ResourceLocation f_12966_ = INTERACT_WITH_BLAST_FURNACE;

    private Stats() {
    }
}
