/*
 * A sculk sensor subclass with no behavior of its own, since the constructor passes the properties
 * straight to SculkSensorBlock.
 */
package net.syrero.furmutage.block.custom;

import net.minecraft.world.level.block.SculkSensorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TaintedDarkSculkSensorBlock extends SculkSensorBlock {

    public TaintedDarkSculkSensorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
