/*
 * Answers whether a block state belongs to one of three groups of Immersive Weathering blocks:
 * grass-like, soil-like or mossy stone. Each group is a list of registry paths under the
 * immersive_weathering namespace. The first query of any kind turns all three lists into block
 * sets, and every later query is a set lookup on the state's block.
 */
package net.syrero.furmutage.util;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Looks up Immersive Weathering grass, soil and mossy stone blocks by registry name,
 * resolving them lazily on first use.
 */
public final class ImmersiveWeatheringTaintedCompat {
    public static final String MOD_ID = "immersive_weathering";

    private static final String[] GRASS_LIKE_PATHS = {
            "dune_grass",
            "frosty_grass",
            "rooted_grass_block",
            "grassy_earthen_clay",
            "grassy_permafrost",
            "grassy_sandy_dirt",
            "grassy_silt"
    };

    private static final String[] SOIL_LIKE_PATHS = {
            "earthen_clay",
            "earthen_clay_farmland",
            "sandy_dirt",
            "sandy_farmland",
            "silt",
            "silty_farmland",
            "loam",
            "loamy_farmland",
            "permafrost",
            "mulch_block"
    };

    private static final String[] MOSSY_STONE_PATHS = {
            "mossy_stone",
            "mossy_stone_slab",
            "mossy_stone_stairs",
            "mossy_stone_wall",
            "mossy_bricks",
            "mossy_brick_slab",
            "mossy_brick_stairs",
            "mossy_brick_wall",
            "mossy_chiseled_stone_bricks"
    };

    /**
     * The flag is set before the loops run, so resolution happens once per class load; blocks not
     * in the registry at that moment are never added later.
     */
    private static boolean resolved;
    private static final Set<Block> grassLike = new HashSet<>();
    private static final Set<Block> soilLike = new HashSet<>();
    private static final Set<Block> mossyStoneLike = new HashSet<>();

    private ImmersiveWeatheringTaintedCompat() {
    }

    private static void resolve() {
        if (resolved) {
            return;
        }
        resolved = true;
        for (String path : GRASS_LIKE_PATHS) {
            Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MOD_ID, path));
            // Paths that resolve to null or to Blocks.f_50016_ are skipped and add nothing to the
            // set.
            if (b != null && b != Blocks.f_50016_) {
                grassLike.add(b);
            }
        }
        for (String path : SOIL_LIKE_PATHS) {
            Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MOD_ID, path));
            if (b != null && b != Blocks.f_50016_) {
                soilLike.add(b);
            }
        }
        for (String path : MOSSY_STONE_PATHS) {
            Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MOD_ID, path));
            if (b != null && b != Blocks.f_50016_) {
                mossyStoneLike.add(b);
            }
        }
    }

    /**
     * All three checks call resolve first, so any of them can be the first query.
     */
    public static boolean isIwGrassLike(BlockState state) {
        resolve();
        return grassLike.contains(state.m_60734_());
    }

    public static boolean isIwSoilLike(BlockState state) {
        resolve();
        return soilLike.contains(state.m_60734_());
    }

    public static boolean isIwMossyStoneLike(BlockState state) {
        resolve();
        return mossyStoneLike.contains(state.m_60734_());
    }
}
