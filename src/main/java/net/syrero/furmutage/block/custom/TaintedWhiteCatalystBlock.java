/*
 * Tainted white catalyst block that keeps all SculkCatalystBlock behaviour and hands the white
 * latex transport decision to TaintedWhiteLatexTransport.allowTransport, passing the given state
 * unchanged.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.world.level.block.SculkCatalystBlock;
import net.minecraft.world.level.block.state.BlockState;

public class TaintedWhiteCatalystBlock extends SculkCatalystBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteCatalystBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }
}
