// Stand-in for Minecraft's block tags the stand-ins and the mod name; members come from data.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> CORALS = create(new ResourceLocation("corals"));
    public static final TagKey<Block> f_13064_ = CORALS;
    public static final TagKey<Block> WALL_CORALS = create(new ResourceLocation("wall_corals"));
    public static final TagKey<Block> f_13052_ = WALL_CORALS;
    public static final TagKey<Block> LOGS = create(new ResourceLocation("logs"));
    public static final TagKey<Block> CORAL_BLOCKS = create(new ResourceLocation("coral_blocks"));

    private BlockTags() {
    }

    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.create(Registries.BLOCK, id);
    }
}
