/*
 * Tainted white fence whose m_53329_ also accepts any FenceBlock neighbour, with transport
 * permission taken from TaintedWhiteLatexTransport.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockState;

public class TaintedWhiteFenceBlock extends FenceBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteFenceBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    @Override
    public boolean m_53329_(BlockState state, boolean isLayeredFence, Direction direction) {
        // The instanceof check only matters when super returns false, so a state whose block is
        // any FenceBlock subclass is accepted even where super rejects it.
        return super.m_53329_(state, isLayeredFence, direction) ||
                state.m_60734_() instanceof FenceBlock;
    }
}
