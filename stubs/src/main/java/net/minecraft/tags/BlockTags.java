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
    // Tags the mod's blocks and tree grower name. The SRG ids of the last three are read
    // from the tree grower's caller only (blocks a tree may overwrite), so their vanilla ids are a guess.
    public static final TagKey<Block> DIRT = create(new ResourceLocation("dirt"));
    public static final TagKey<Block> WOODEN_FENCES = create(new ResourceLocation("wooden_fences"));
    public static final TagKey<Block> LEAVES = create(new ResourceLocation("leaves"));
    public static final TagKey<Block> f_13035_ = LEAVES;
    public static final TagKey<Block> REPLACEABLE_BY_TREES = create(new ResourceLocation("replaceable_by_trees"));
    public static final TagKey<Block> f_278394_ = REPLACEABLE_BY_TREES;
    public static final TagKey<Block> SAPLINGS = create(new ResourceLocation("saplings"));
    public static final TagKey<Block> f_13104_ = SAPLINGS;
    public static final TagKey<Block> FLOWERS = create(new ResourceLocation("flowers"));
    public static final TagKey<Block> f_13041_ = FLOWERS;
    public static final TagKey<Block> CAVE_VINES = create(new ResourceLocation("cave_vines"));
    public static final TagKey<Block> f_144279_ = CAVE_VINES;

    // what a sword cuts faster
    public static final TagKey<Block> SWORD_EFFICIENT = create(new ResourceLocation("sword_efficient"));
    public static final TagKey<Block> f_278398_ = SWORD_EFFICIENT;
    // what an axe-like weapon breaks faster
    public static final TagKey<Block> MINEABLE_WITH_AXE = create(new ResourceLocation("mineable/axe"));
    public static final TagKey<Block> f_144280_ = MINEABLE_WITH_AXE;
    // logs (the taint grenade)
    public static final TagKey<Block> f_13106_ = LOGS;
    public static final TagKey<Block> PLANKS = create(new ResourceLocation("planks"));
    public static final TagKey<Block> f_13090_ = PLANKS;
    public static final TagKey<Block> f_13098_ = WOODEN_FENCES;
    public static final TagKey<Block> FENCES = create(new ResourceLocation("fences"));
    public static final TagKey<Block> f_13039_ = FENCES;
    public static final TagKey<Block> FENCE_GATES = create(new ResourceLocation("fence_gates"));
    public static final TagKey<Block> f_13055_ = FENCE_GATES;
    public static final TagKey<Block> SAND = create(new ResourceLocation("sand"));
    public static final TagKey<Block> f_13029_ = SAND;
    public static final TagKey<Block> f_144274_ = DIRT;
    // the stone-like tags the bomber and the taint grenade test
    public static final TagKey<Block> BASE_STONE_OVERWORLD = create(new ResourceLocation("base_stone_overworld"));
    public static final TagKey<Block> f_13061_ = BASE_STONE_OVERWORLD;
    public static final TagKey<Block> BASE_STONE_NETHER = create(new ResourceLocation("base_stone_nether"));
    public static final TagKey<Block> f_13062_ = BASE_STONE_NETHER;
    // (which two stone tags these are is a guess: the callers test them only together)
    public static final TagKey<Block> STONE_BRICKS = create(new ResourceLocation("stone_bricks"));
    public static final TagKey<Block> f_13091_ = STONE_BRICKS;
    public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = create(new ResourceLocation("deepslate_ore_replaceables"));
    public static final TagKey<Block> f_144267_ = DEEPSLATE_ORE_REPLACEABLES;

    private BlockTags() {
    }

    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.create(Registries.BLOCK, id);
    }
}
