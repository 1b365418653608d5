/*
 * Fence that connects wherever the parent rule allows, and also to any neighbour whose block is a
 * FenceBlock.
 */
package net.syrero.furmutage.block.custom;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TaintedDarkFenceBlock extends FenceBlock {

    public TaintedDarkFenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_53329_(BlockState neighborState, boolean neighborIsFullSquare, Direction dir) {
        // The instanceof test adds every FenceBlock subclass, whatever super decides for it.
        return super.m_53329_(neighborState, neighborIsFullSquare, dir)
                || neighborState.m_60734_() instanceof FenceBlock;
    }
}
