// Stand-in for Minecraft's tree grower: the configured feature a sapling grows into, placed where
// the sapling stood (the sapling is put back if the tree does not fit).
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public abstract class AbstractTreeGrower {
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    protected ResourceKey<ConfiguredFeature<?, ?>> getConfiguredFeature(RandomSource random, boolean hasFlowers) {
        return m_213888_(random, hasFlowers);
    }

    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        return m_213817_(level, generator, pos, state, random);
    }

    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        ResourceKey<ConfiguredFeature<?, ?>> key = getConfiguredFeature(random, false);
        if (key == null) return false;
        ConfiguredFeature<?, ?> feature = level.registryAccess().dynamic(Registries.CONFIGURED_FEATURE).get(key);
        if (feature == null) {
            // A missing feature is logged to the level's events here, whereas Minecraft just
            // returns false.
            level.events.add("tree " + key.location() + " is not a loaded configured feature");
            return false;
        }
        level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), 4);
        if (feature.place(level, generator, random, pos)) return true;
        level.setBlock(pos, state, 4);
        return false;
    }
}
