/*
 * Turns a sculk vein into a spreader of white taint. Its m_213898_ passes the position and random
 * source to TaintedSculkInfection with the WHITE variant, and transport checks use the shared
 * TaintedWhiteLatexTransport rule. ModBlocks registers it with randomTicks().
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedSculkInfection;
import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SculkVeinBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * White counterpart of TaintedDarkSculkVeinBlock; spreads through the WHITE-variant helper.
 */
public class TaintedWhiteSculkVeinBlock extends SculkVeinBlock implements WhiteLatexTransportInterface {

    public TaintedWhiteSculkVeinBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        // Delegating keeps the vein's transport answer in step with the other white tainted
        // blocks.
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // super is not called, so SculkVeinBlock's own handling of this call is replaced by the
        // spread attempt. maybeSpreadFrom and random decide whether anything spreads.
        TaintedSculkInfection.maybeSpreadFrom(level, pos, random, TaintedSculkInfection.Variant.WHITE);
    }
}
