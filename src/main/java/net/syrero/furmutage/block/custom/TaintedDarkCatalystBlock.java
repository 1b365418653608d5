/*
 * Catalyst block with no behaviour of its own; it only forwards its properties to
 * SculkCatalystBlock.
 */
package net.syrero.furmutage.block.custom;

import net.minecraft.world.level.block.SculkCatalystBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TaintedDarkCatalystBlock extends SculkCatalystBlock {

    public TaintedDarkCatalystBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
