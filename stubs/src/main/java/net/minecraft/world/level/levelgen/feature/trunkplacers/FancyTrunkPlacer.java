// Stand-in for Minecraft's fancy (large oak) trunk placer: a straight trunk with a short branch
// out each way near the top.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class FancyTrunkPlacer extends TrunkPlacer {
    public FancyTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    /**
     * Minecraft grows slanted limbs, each ending in foliage; this returns only the top and adds up
     * to four single side logs.
     */
    @Override
    public BlockPos placeTrunk(LevelAccessor level, BiConsumer<BlockPos, BlockState> logs, RandomSource random, int height, BlockPos origin, TreeConfiguration config) {
        BlockPos top = super.placeTrunk(level, logs, random, height, origin, config);
        BlockPos branchBase = origin.above(Math.max(1, height - 3));
        for (Direction d : Direction.Plane.HORIZONTAL) {
            if (random.nextInt(2) == 0) logs.accept(branchBase.relative(d), config.trunkProvider.getState(random, branchBase.relative(d)));
        }
        return top;
    }
}
