// Stand-in for Minecraft's trunk placer: a trunk's height and the logs it places; it returns the
// position the foliage grows from.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class TrunkPlacer {
    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    protected TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    public int getTreeHeight(RandomSource random) {
        return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1);
    }

    /** Places the trunk; returns the top of the trunk. */
    public BlockPos placeTrunk(LevelAccessor level, BiConsumer<BlockPos, BlockState> logs, RandomSource random, int height, BlockPos origin, TreeConfiguration config) {
        for (int i = 0; i < height; i++) logs.accept(origin.above(i), config.trunkProvider.getState(random, origin.above(i)));
        return origin.above(height);
    }
}
