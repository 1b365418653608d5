// Stand-in for Minecraft's growing plant body: a segment behind the head; where nothing of the plant
// follows in the growth direction it turns back into a head; bone meal grows the column's head.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock implements BonemealableBlock {
    protected GrowingPlantBodyBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties, growthDirection, shape, scheduleFluidTicks);
    }

    protected BlockState updateHeadAfterConvertedFromBody(BlockState body, BlockState head) {
        return head;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // scheduleFluidTicks is ignored here; Minecraft, when it is set, also schedules a water
        // tick on each shape update.
        if (direction == growthDirection.getOpposite() && !state.canSurvive(level, pos)) level.scheduleTick(pos, this, 1);
        GrowingPlantHeadBlock head = getHeadBlock();
        if (direction == growthDirection && !neighborState.is(this) && !neighborState.is(head)) {
            return updateHeadAfterConvertedFromBody(state, head.getStateForPlacement(level.getRandom()));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(getHeadBlock());
    }

    /** The head at the growing end of this body's column, if there is one. */
    private BlockPos headPos(BlockGetter level, BlockPos pos, Block block) {
        BlockPos p = pos;
        BlockState s;
        do {
            p = p.relative(growthDirection);
            s = level.getBlockState(p);
        } while (s.is(block));
        return s.is(getHeadBlock()) ? p : null;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        BlockPos head = headPos(level, pos, state.getBlock());
        return head != null && getHeadBlock().canGrowInto(level.getBlockState(head.relative(growthDirection)));
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos head = headPos(level, pos, state.getBlock());
        if (head != null) {
            BlockState headState = level.getBlockState(head);
            ((GrowingPlantHeadBlock) headState.getBlock()).performBonemeal(level, random, head, headState);
        }
    }

    @Override
    protected GrowingPlantHeadBlock getHeadBlock() {
        return m_7272_();
    }

    protected abstract GrowingPlantHeadBlock m_7272_();

    @Override
    protected Block getBodyBlock() {
        return this;
    }
}
