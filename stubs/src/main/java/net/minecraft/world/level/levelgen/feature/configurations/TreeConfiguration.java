// Stand-in for Minecraft's tree configuration and its builder.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
    public final BlockStateProvider trunkProvider;
    public final TrunkPlacer trunkPlacer;
    public final BlockStateProvider foliageProvider;
    public final FoliagePlacer foliagePlacer;
    public final FeatureSize minimumSize;
    public final boolean ignoreVines;

    TreeConfiguration(TreeConfigurationBuilder b) {
        trunkProvider = b.trunkProvider;
        trunkPlacer = b.trunkPlacer;
        foliageProvider = b.foliageProvider;
        foliagePlacer = b.foliagePlacer;
        minimumSize = b.minimumSize;
        ignoreVines = b.ignoreVines;
    }

    public static class TreeConfigurationBuilder {
        final BlockStateProvider trunkProvider;
        final TrunkPlacer trunkPlacer;
        final BlockStateProvider foliageProvider;
        final FoliagePlacer foliagePlacer;
        final FeatureSize minimumSize;
        boolean ignoreVines;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        public TreeConfigurationBuilder ignoreVines() {
            ignoreVines = true;
            return this;
        }

        public TreeConfigurationBuilder m_68244_() {
            return ignoreVines();
        }

        public TreeConfiguration build() {
            return new TreeConfiguration(this);
        }

        public TreeConfiguration m_68251_() {
            return build();
        }
    }
}
