// Stand-in for Minecraft's fancy foliage placer: a tall crown, widest in the middle.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

public class FancyFoliagePlacer extends BlobFoliagePlacer {
    public FancyFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset, height);
    }

    @Override
    protected int layerRadius(int baseRadius, int layer) {
        return layer == 0 || layer == height ? Math.max(0, baseRadius - 1) : baseRadius;
    }
}
