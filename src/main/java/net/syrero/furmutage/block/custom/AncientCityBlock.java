package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.worldgen.WastelandPortalFrame;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Ancient city block.
 * When removed it notifies {@link WastelandPortalFrame} so the
 * portal can react to the broken frame.
 */
public class AncientCityBlock extends Block {

    /**
     * Block behaviour comes entirely from the properties passed here. The only custom logic is the
     * removal hook below.
     */
    public AncientCityBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos,
                        BlockState newState, boolean movedByPiston) {
        // The parent removal logic runs first, so the portal is notified only after the block's
        // own removal handling is done.
        super.m_6810_(state, level, pos, newState, movedByPiston);
        // The portal check runs only server-side, and the ServerLevel cast is needed for the frame
        // callback.
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
            // If this block was removed (not just replaced by same type), check portal
            if (!state.m_60713_(newState.m_60734_())) {
                WastelandPortalFrame.onFrameBlockRemoved(serverLevel, pos);
            }
        }
    }
}
