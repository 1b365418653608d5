// Stand-in for Minecraft's tree feature: a trunk from its trunk placer where the space is free,
// then the crown from its foliage placer (leaves only into air or replaceable blocks); the leaves
// placed then get their distance to the trunk, so they do not decay.
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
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
        Set<BlockPos> logs = new HashSet<>(), leaves = new HashSet<>();
        BlockPos top = config.trunkPlacer.placeTrunk(level, (p, s) -> {
            level.setBlock(p, s, 19);
            logs.add(p.immutable());
        }, context.random(), height, origin, config);
        config.foliagePlacer.createFoliage((p, s) -> {
            if (!isFree(level, p)) return;
            level.setBlock(p, s, 19);
            leaves.add(p.immutable());
        }, context.random(), config, top);
        setLeafDistances(level, logs, leaves);
        return true;
    }

    /** Each placed leaf gets its distance (1 to 6) to the nearest log, counted through the leaves. */
    private static void setLeafDistances(WorldGenLevel level, Set<BlockPos> logs, Set<BlockPos> leaves) {
        Set<BlockPos> reached = new HashSet<>(logs);
        List<BlockPos> ring = new ArrayList<>(logs);
        for (int d = 1; d < 7 && !ring.isEmpty(); d++) {
            List<BlockPos> next = new ArrayList<>();
            for (BlockPos p : ring) {
                for (Direction dir : Direction.values()) {
                    BlockPos n = p.relative(dir);
                    if (!leaves.contains(n) || !reached.add(n)) continue;
                    BlockState s = level.getBlockState(n);
                    if (s.hasProperty(LeavesBlock.DISTANCE)) level.setBlock(n, s.setValue(LeavesBlock.DISTANCE, d), 19);
                    next.add(n);
                }
            }
            ring = next;
        }
    }
}
