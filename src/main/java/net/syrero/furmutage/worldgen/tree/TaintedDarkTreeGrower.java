package net.syrero.furmutage.worldgen.tree;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Grows the tainted dark sapling through the configured feature furmutage:tainted_dark_tree, a
 * plain tree of tainted dark log and leaf defined in data.
 */
public class TaintedDarkTreeGrower extends AbstractTreeGrower {
    private static final ResourceKey<ConfiguredFeature<?, ?>> TAINTED_DARK_TREE = ResourceKey.m_135785_(
            Registries.CONFIGURED_FEATURE, new ResourceLocation("furmutage", "tainted_dark_tree"));

    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean largeHive) {
        return TAINTED_DARK_TREE;
    }
}
