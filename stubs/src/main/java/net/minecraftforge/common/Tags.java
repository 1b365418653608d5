// Stand-in for Forge's common tags (forge: ids) that the mod names; members come from data.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Tags {
    public static class Blocks {
        public static final TagKey<net.minecraft.world.level.block.Block> ORES = TagKey.create(Registries.BLOCK, new ResourceLocation("forge", "ores"));
    }
}
