/*
 * Adds the white latex transport check to the vanilla sculk sensor and keeps all other sensor
 * behaviour. ModBlocks registers it without randomTicks().
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * White counterpart of TaintedDarkSculkSensorBlock; adds only the shared transport rule.
 */
public class TaintedWhiteSculkSensorBlock extends SculkSensorBlock implements WhiteLatexTransportInterface {

    public TaintedWhiteSculkSensorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        // Delegating to TaintedWhiteLatexTransport gives the sensor the same transport answer as
        // the other white tainted blocks.
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }
}
