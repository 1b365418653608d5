// Stand-in for Minecraft's growing plant (a head and a body block in one column that grows up or
// down): it stays only while the block it grows from is its own head/body or ground it attaches to.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction growthDirection;
    protected final boolean scheduleFluidTicks;
    protected final VoxelShape shape;

    protected GrowingPlantBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties.noCollission());
        this.growthDirection = growthDirection;
        this.shape = shape;
        this.scheduleFluidTicks = scheduleFluidTicks;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState from = context.getLevel().getBlockState(context.getClickedPos().relative(growthDirection));
        return !from.is(getHeadBlock()) && !from.is(getBodyBlock()) ? getStateForPlacement(context.getLevel().random) : getBodyBlock().defaultBlockState();
    }

    public BlockState getStateForPlacement(RandomSource random) {
        return defaultBlockState();
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos from = pos.relative(growthDirection.getOpposite());
        BlockState fromState = level.getBlockState(from);
        if (!canAttachTo(fromState)) return false;
        // Ground counts here when isSolid() holds; Minecraft instead needs the face toward the
        // plant to be sturdy, so a solid block without a full face holds the plant only in this
        // stub.
        return fromState.is(getHeadBlock()) || fromState.is(getBodyBlock()) || fromState.isSolid();
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.canSurvive(level, pos)) level.destroyBlock(pos, true);
    }

    protected boolean canAttachTo(BlockState state) {
        return m_142209_(state);
    }

    protected boolean m_142209_(BlockState state) {
        return true;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }

    protected abstract GrowingPlantHeadBlock getHeadBlock();

    protected abstract Block getBodyBlock();
}
