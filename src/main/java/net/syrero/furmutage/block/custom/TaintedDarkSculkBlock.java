/*
 * A sculk block whose random tick is replaced rather than extended. Each tick asks
 * TaintedSculkInfection, using the DARK variant, whether to spread from this position.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedSculkInfection;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SculkBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TaintedDarkSculkBlock extends SculkBlock {

    public TaintedDarkSculkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The inherited tick is never called, and the state argument goes unused.
        TaintedSculkInfection.maybeSpreadFrom(level, pos, random, TaintedSculkInfection.Variant.DARK);
    }
}
