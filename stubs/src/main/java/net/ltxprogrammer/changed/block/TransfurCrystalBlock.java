// Stand-in for Changed's transfur crystal: a small latex crystal that grows on dark latex ground
// (a dark latex block, or a block covered with dark latex), breaks when that ground goes, and gives
// transfur progress toward its form to a living non-latex entity inside it, once a second.
package net.ltxprogrammer.changed.block;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.world.LatexCoverState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class TransfurCrystalBlock extends Block {
    /** The progress one second inside a crystal gives. */
    public static final float TOUCH_PROGRESS = 4.0F;

    private final Supplier<? extends TransfurVariant<?>> variant;

    public TransfurCrystalBlock(Supplier<? extends TransfurVariant<?>> variant, Properties properties) {
        super(properties.noCollission().noOcclusion());
        this.variant = variant;
    }

    public TransfurVariant<?> getVariant() {
        return variant.get();
    }

    /** Dark latex ground: a dark latex block, or a block covered with dark latex. */
    static boolean isDarkLatexGround(BlockState ground, BlockGetter level, BlockPos pos) {
        if (ground.getBlock() instanceof AbstractLatexBlock latex && latex.getLatexType() == ChangedLatexTypes.DARK_LATEX.get()) return true;
        return level instanceof Level l && !ground.isAir() && LatexCoverState.getAt(l, pos).getType() == ChangedLatexTypes.DARK_LATEX.get();
    }

    /** Whether the crystal may stand on {@code ground} (at {@code pos}). */
    protected boolean mayPlaceOn(BlockState ground, BlockGetter level, BlockPos pos) {
        return isDarkLatexGround(ground, level, pos);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        return mayPlaceOn(level.getBlockState(below), level, below);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction == Direction.DOWN && !canSurvive(state, level, pos)) return Blocks.AIR.defaultBlockState();
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        touch(level, entity, getVariant());
    }

    static void touch(Level level, Entity entity, TransfurVariant<?> variant) {
        if (level.isClientSide() || !(entity instanceof LivingEntity living) || variant == null || living.tickCount % 20 != 0) return;
        LatexType type = LatexType.getEntityLatexType(living);
        if (type != null && type != ChangedLatexTypes.NONE.get()) return;
        ProcessTransfur.progressTransfur(living, TOUCH_PROGRESS, variant, TransfurContext.hazard(TransfurCause.DARK_LATEX));
    }
}
