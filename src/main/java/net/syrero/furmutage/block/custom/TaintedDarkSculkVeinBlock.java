/*
 * A sculk vein whose random tick hands spreading to TaintedSculkInfection with the DARK variant,
 * instead of running the inherited vein logic.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedSculkInfection;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SculkVeinBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TaintedDarkSculkVeinBlock extends SculkVeinBlock {

    public TaintedDarkSculkVeinBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The state argument is ignored, so spreading depends only on the level, position, random
        // source and variant.
        TaintedSculkInfection.maybeSpreadFrom(level, pos, random, TaintedSculkInfection.Variant.DARK);
    }
}
