// Stand-in for Minecraft's foliage placer: leaves around the top of a trunk, layer by layer, each
// layer's radius given by the placer.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class FoliagePlacer {
    protected final IntProvider radius;
    protected final IntProvider offset;
    protected final int height;

    protected FoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        this.radius = radius;
        this.offset = offset;
        this.height = height;
    }

    /** The radius of the layer {@code layer} blocks below the top (0 = top). */
    protected abstract int layerRadius(int baseRadius, int layer);

    public void createFoliage(BiConsumer<BlockPos, BlockState> leaves, RandomSource random, TreeConfiguration config, BlockPos top) {
        int r = radius.sample(random);
        int off = offset.sample(random);
        BlockPos crown = top.above(off - 1);
        for (int layer = 0; layer < height + 1; layer++) {
            int lr = layerRadius(r, layer);
            BlockPos c = crown.below(layer);
            for (int dx = -lr; dx <= lr; dx++) {
                for (int dz = -lr; dz <= lr; dz++) {
                    if (lr > 0 && Math.abs(dx) == lr && Math.abs(dz) == lr && (layer == 0 || random.nextInt(2) == 0)) continue;
                    BlockPos p = c.offset(dx, 0, dz);
                    leaves.accept(p, config.foliageProvider.getState(random, p));
                }
            }
        }
    }
}
