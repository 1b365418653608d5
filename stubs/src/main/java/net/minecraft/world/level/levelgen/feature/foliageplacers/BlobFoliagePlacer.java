// Stand-in for Minecraft's blob foliage placer: a round crown, narrower at the top.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

public class BlobFoliagePlacer extends FoliagePlacer {
    public BlobFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset, height);
    }

    @Override
    protected int layerRadius(int baseRadius, int layer) {
        return layer == 0 ? Math.max(0, baseRadius - 1) : baseRadius;
    }
}
