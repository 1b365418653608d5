// Stand-in for Minecraft's tree feature: a trunk from its trunk placer where the space is free,
// then the crown from its foliage placer (leaves only into air or replaceable blocks).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature() {
        super(TreeConfiguration.CODEC);
    }

    static boolean isFree(WorldGenLevel level, BlockPos pos) {
        BlockState s = level.getBlockState(pos);
        return s.isAir() || s.canBeReplaced();
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.level();
        TreeConfiguration config = context.config();
        BlockPos origin = context.origin();
        int height = config.trunkPlacer.getTreeHeight(context.random());
        if (origin.getY() < level.getMinBuildHeight() + 1 || origin.getY() + height + 1 > level.getMaxBuildHeight()) return false;
        for (int i = 0; i < height; i++) {
            int r = config.minimumSize.getSizeAtHeight(height, i);
            for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) {
                if (!isFree(level, origin.offset(dx, i, dz))) return false;
            }
        }
        BlockPos top = config.trunkPlacer.placeTrunk(level, (p, s) -> level.setBlock(p, s, 19), context.random(), height, origin, config);
        config.foliagePlacer.createFoliage((p, s) -> {
            if (isFree(level, p)) level.setBlock(p, s, 19);
        }, context.random(), config, top);
        return true;
    }
}
