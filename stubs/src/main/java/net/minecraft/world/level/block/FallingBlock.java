// Stand-in for Minecraft's falling block (sand, gravel): a scheduled tick two ticks after it is
// placed or its support changes drops it straight down onto the first non-air block below.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        level.scheduleTick(pos, this, getDelayAfterPlace());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        level.scheduleTick(pos, this, getDelayAfterPlace());
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public static boolean isFree(BlockState state) {
        return state.isAir() || state.canBeReplaced() || !state.getFluidState().isEmpty();
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!isFree(level.getBlockState(pos.below())) || pos.getY() <= level.getMinBuildHeight()) return;
        BlockPos to = pos;
        while (to.getY() > level.getMinBuildHeight() && isFree(level.getBlockState(to.below()))) to = to.below();
        // The block moves down at once in this stub, unlike Minecraft, which spawns a falling
        // block entity that drops over time.
        level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), 3);
        level.setBlock(to, state, 3);
        onLand(level, to, state);
    }

    protected void onLand(Level level, BlockPos pos, BlockState state) {
    }

    protected int getDelayAfterPlace() {
        return 2;
    }

    public int getDustColor(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos) {
        return -16777216;
    }
}
