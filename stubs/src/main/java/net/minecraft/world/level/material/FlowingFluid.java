// Stand-in for Minecraft's flowing fluid: a source and a flowing form. The liquid block of either
// schedules a tick when placed or when a neighbour changes; the tick lets the fluid fall into free
// space below (as a falling full column) and otherwise, standing on ground or on a source, spread
// sideways with its amount lowered by the drop off; a flowing block without a feeder turns into a
// smaller one or into air.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FlowingFluid extends Fluid {
    private final FluidState[] flowingStates = new FluidState[9];

    public abstract Fluid getFlowing();

    public abstract Fluid getSource();

    /** The flowing state of an amount 1-8 (8 is a falling column). */
    public FluidState getFlowing(int amount, boolean falling) {
        int a = falling ? 8 : Math.max(1, Math.min(7, amount));
        FlowingFluid flowing = (FlowingFluid) getFlowing();
        if (flowing.flowingStates[a] == null) flowing.flowingStates[a] = new FluidState(flowing, a, false);
        return flowing.flowingStates[a];
    }

    public FluidState getSource(boolean falling) {
        return getSource().defaultFluidState();
    }

    protected abstract int getSlopeFindDistance(LevelReader level);

    protected abstract int getDropOff(LevelReader level);

    public abstract int getTickDelay(LevelReader level);

    protected boolean canConvertToSource(Level level) {
        return false;
    }

    @Override
    public boolean isSame(Fluid fluid) {
        return fluid == getSource() || fluid == getFlowing();
    }

    private static boolean canHold(BlockState state) {
        return state.isAir() || state.canBeReplaced() && state.getFluidState().isEmpty();
    }

    /** The state the fluid at pos should have now, from its neighbours (empty if it dries up). */
    protected FluidState getNewLiquid(Level level, BlockPos pos, FluidState current) {
        if (current.isSource()) return current;
        FluidState above = level.getFluidState(pos.above());
        if (isSame(above.getType())) return getFlowing(8, true);
        int best = 0;
        int sources = 0;
        for (Direction d : Direction.Plane.HORIZONTAL) {
            FluidState n = level.getFluidState(pos.relative(d));
            if (!isSame(n.getType())) continue;
            if (n.isSource()) sources++;
            best = Math.max(best, n.getAmount());
        }
        if (sources >= 2 && canConvertToSource(level)) return getSource(false);
        int amount = best - getDropOff(level);
        return amount <= 0 ? Fluids.EMPTY.defaultFluidState() : getFlowing(amount, false);
    }

    /** One flow step of the fluid at pos. */
    public void tick(Level level, BlockPos pos, FluidState state) {
        if (!state.isSource()) {
            FluidState updated = getNewLiquid(level, pos, state);
            if (updated.isEmpty()) {
                level.setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
                return;
            }
            if (updated.getAmount() != state.getAmount() || updated.isSource() != state.isSource()) {
                level.setBlock(pos, updated.createLegacyBlock(), 3);
                state = updated;
            }
        }
        BlockPos below = pos.below();
        BlockState belowState = level.getBlockState(below);
        FluidState belowFluid = belowState.getFluidState();
        if (canHold(belowState) && !level.isOutsideBuildHeight(below.getY())) {
            level.setBlock(below, getFlowing(8, true).createLegacyBlock(), 3);
            return;
        }
        if (isSame(belowFluid.getType()) && !belowFluid.isSource()) return;
        int amount = (state.isSource() || state.getAmount() == 8 ? 8 : state.getAmount()) - getDropOff(level);
        if (amount <= 0) return;
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BlockPos side = pos.relative(d);
            BlockState sideState = level.getBlockState(side);
            FluidState sideFluid = sideState.getFluidState();
            if (canHold(sideState) || isSame(sideFluid.getType()) && !sideFluid.isSource() && sideFluid.getAmount() < amount) {
                level.setBlock(side, getFlowing(amount, false).createLegacyBlock(), 3);
            }
        }
    }
}
