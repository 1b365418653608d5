// Stand-in for Minecraft's coral tree: a short trunk with a few branches rising outward.
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CoralTreeFeature extends CoralFeature {
    public CoralTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Minecraft's coral tree can step a branch outward again higher up; here a branch steps out
     * only after its first block.
     */
    @Override
    protected boolean m_214196_(LevelAccessor level, RandomSource random, BlockPos origin, BlockState state) {
        BlockPos pos = origin;
        int trunk = 1 + random.nextInt(3);
        for (int i = 0; i < trunk; i++) {
            if (!placeCoralBlock(level, random, pos, state)) return true;
            pos = pos.above();
        }
        List<Direction> dirs = new ArrayList<>(List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
        int branches = 2 + random.nextInt(2);
        for (int b = 0; b < branches && !dirs.isEmpty(); b++) {
            Direction d = dirs.remove(random.nextInt(dirs.size()));
            BlockPos p = pos.relative(d);
            int len = 1 + random.nextInt(4);
            for (int i = 0; i < len && placeCoralBlock(level, random, p, state); i++) {
                p = p.above();
                if (i == 0) p = p.relative(d);
            }
        }
        return true;
    }
}
