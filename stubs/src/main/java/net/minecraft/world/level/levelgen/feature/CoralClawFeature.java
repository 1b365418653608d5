// Stand-in for Minecraft's coral claw: a base block with two or three arms reaching out and up.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CoralClawFeature extends CoralFeature {
    public CoralClawFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    protected boolean m_214196_(LevelAccessor level, RandomSource random, BlockPos origin, BlockState state) {
        if (!placeCoralBlock(level, random, origin, state)) return false;
        Direction first = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        int arms = 2 + random.nextInt(2);
        for (int a = 0; a < arms; a++) {
            // Arms come in this fixed order, so two arms are always the first direction and its
            // clockwise neighbour; Minecraft shuffles the three directions before taking two or
            // three.
            Direction d = a == 0 ? first : a == 1 ? first.getClockWise() : first.getCounterClockWise();
            BlockPos p = origin.relative(d);
            int out = 1 + random.nextInt(2), up = 1 + random.nextInt(3);
            for (int i = 0; i < out && placeCoralBlock(level, random, p, state); i++) p = p.relative(d);
            for (int i = 0; i < up && placeCoralBlock(level, random, p, state); i++) p = p.above();
        }
        return true;
    }
}
