// Stand-in for Minecraft's liquid block: a block whose state is a fluid, LEVEL 0 for the source,
// 1-7 for flowing (lower amounts further out) and 8 for a falling column. A flowing fluid's block
// schedules the fluid's tick when placed or when a neighbour changes.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
    private final Supplier<? extends Fluid> fluid;

    public LiquidBlock(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties.noCollission().replaceable());
        this.fluid = fluid;
        registerDefaultState(stateDefinition.any().setValue(LEVEL, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LEVEL);
    }

    public Fluid getFluid() {
        return fluid.get();
    }

    /** The LEVEL of the block holding a fluid state. */
    public static int levelOf(FluidState state) {
        if (state.isSource()) return 0;
        return state.getAmount() >= 8 ? 8 : 8 - state.getAmount();
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        int level = state.getValue(LEVEL);
        Fluid f = fluid.get();
        if (level == 0 || !(f instanceof FlowingFluid flowing)) return f.defaultFluidState();
        return flowing.getFlowing(level >= 8 ? 8 : 8 - level, level >= 8);
    }

    private void scheduleFlow(LevelAccessor level, BlockPos pos) {
        if (fluid.get() instanceof FlowingFluid flowing) level.scheduleTick(pos, this, flowing.getTickDelay(level));
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Scheduled as a block tick that tick() passes to the fluid; Minecraft schedules the
        // fluid's own tick and first lets lava touching water become stone or obsidian, which this
        // stub never does.
        scheduleFlow(level, pos);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Scheduled on every neighbour change here; Minecraft only does so when this block or the
        // neighbour holds a source.
        scheduleFlow(level, pos);
        return state;
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (fluid.get() instanceof FlowingFluid flowing) flowing.tick(level, pos, getFluidState(state));
    }
}
