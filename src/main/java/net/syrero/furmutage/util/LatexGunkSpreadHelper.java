/*
 * Spreads latex cover onto one block position while keeping two-block-tall blocks whole.
 * tryCoverAt first refuses any position that holds up the lower half of a tall block or plant. For
 * white or dark latex it then turns a vanilla double plant into a tall latex block. It covers the
 * mod library's tall blocks through their lower half, and otherwise hands the position to
 * AbstractLatexBlock.tryCover. The private helpers read the half property for each tall block
 * class and check both halves before removing anything, and they make sure the top face of a
 * covered upper half is covered.
 */
package net.syrero.furmutage.util;

import net.ltxprogrammer.changed.block.AbstractCustomShapeTallBlock;
import net.ltxprogrammer.changed.block.AbstractCustomShapeTallEntityBlock;
import net.ltxprogrammer.changed.block.AbstractDoubleTransfurCrystal;
import net.ltxprogrammer.changed.block.AbstractLatexBlock;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.latex.SpreadingLatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.world.LatexCoverState;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public final class LatexGunkSpreadHelper {
    private LatexGunkSpreadHelper() {}

    /**
     * Runs one spread step at pos with the given latex type and never reports whether anything
     * changed.
     */
    public static void tryCoverAt(Level level, BlockPos pos, LatexType type) {
        BlockState state = level.m_8055_(pos);
        BlockState above = level.m_8055_(pos.m_7494_());
        // Leave the supporting block of a double-tall block or plant alone
        if (isChangedDoubleTallLowerHalf(above)) {
            return;
        }
        if (above.m_60734_() instanceof DoublePlantBlock
                && above.m_61138_(BlockStateProperties.f_61401_)
                && above.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER) {
            return;
        }

        // A double plant at pos is either swapped whole for a tall latex block or left as it is.
        // Types other than white and dark latex, and failed swaps, reach the final return, so the
        // plant gets no cover.
        if (state.m_60734_() instanceof DoublePlantBlock) {
            if (type == ChangedLatexTypes.WHITE_LATEX.get()
                    && replaceDoublePlantWithDoubleTallBlock(level, pos, state,
                    ChangedCompatCache.getChangedBlockByField("WHITE_LATEX_PILLAR"))) {
                return;
            }
            if (type == ChangedLatexTypes.DARK_LATEX.get()
                    && replaceDoublePlantWithDoubleTallBlock(level, pos, state,
                    ChangedCompatCache.getChangedBlockByField("DARK_LATEX_CRYSTAL_LARGE"))) {
                return;
            }
            return;
        }

        // Positions whose block carries this tag are never covered.
        if (state.m_204336_(BlockTags.f_13041_)) {
            return;
        }

        // Only the lower half drives covering of a tall block, so an upper half reached directly
        // is skipped and each tall block is handled once, from below.
        if (isChangedDoubleTallBlock(state)) {
            DoubleBlockHalf half = getChangedDoubleHalf(state);
            if (half != DoubleBlockHalf.LOWER) {
                return;
            }
            coverChangedDoubleTall(level, pos, state, type);
            return;
        }

        // Every other block goes through the library's own single-block cover rules.
        AbstractLatexBlock.tryCover(level, pos, type);
    }

    /**
     * Returns false with nothing changed when the replacement block is missing or the two halves
     * don't form one matching plant. pos may be either half, because an UPPER state moves the work
     * to the block below: a plant hit at y=65 with its lower half at y=64 is checked and replaced
     * from y=64.
     */
    private static boolean replaceDoublePlantWithDoubleTallBlock(Level level, BlockPos pos, BlockState state, Block replacementBlock) {
        if (replacementBlock == null) {
            return false;
        }
        if (!state.m_61138_(BlockStateProperties.f_61401_)) {
            return false;
        }
        BlockPos lower = state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER
                ? pos.m_7495_()
                : pos;
        BlockPos upper = lower.m_7494_();
        BlockState lowerState = level.m_8055_(lower);
        BlockState upperState = level.m_8055_(upper);
        if (!(lowerState.m_60734_() instanceof DoublePlantBlock) || !(upperState.m_60734_() instanceof DoublePlantBlock)) {
            return false;
        }
        if (!lowerState.m_61138_(BlockStateProperties.f_61401_)
                || lowerState.m_61143_(BlockStateProperties.f_61401_) != DoubleBlockHalf.LOWER) {
            return false;
        }
        if (!upperState.m_61138_(BlockStateProperties.f_61401_)
                || upperState.m_61143_(BlockStateProperties.f_61401_) != DoubleBlockHalf.UPPER) {
            return false;
        }
        if (lowerState.m_60734_() != upperState.m_60734_()) {
            return false;
        }
        // Both halves are removed without drops before placing. From here on the result is
        // whatever placeDoubleTallBlock reports, and the plant is already gone even when it
        // reports false.
        level.m_46961_(upper, false);
        level.m_46961_(lower, false);
        return ChangedCompatCache.placeDoubleTallBlock(level, replacementBlock, lower);
    }

    /**
     * Requires pos to be a lower half with another tall block directly above it; otherwise nothing
     * is covered.
     */
    private static void coverChangedDoubleTall(Level level, BlockPos pos, BlockState state, LatexType type) {
        DoubleBlockHalf half = getChangedDoubleHalf(state);
        if (half != DoubleBlockHalf.LOWER) {
            return;
        }
        BlockPos lower = pos;
        BlockPos upper = pos.m_7494_();
        if (!isChangedDoubleTallBlock(level.m_8055_(lower)) || !isChangedDoubleTallBlock(level.m_8055_(upper))) {
            return;
        }
        // Covers the upper half first, then the lower, then marks the upper cover's top face.
        AbstractLatexBlock.tryCover(level, upper, type);
        AbstractLatexBlock.tryCover(level, lower, type);
        ensureTopFaceCover(level, upper, type);
    }

    /**
     * Sets the UP flag on an existing spreading cover at pos. Non-spreading types, positions
     * without cover and covers that already face up are left untouched, so a repeated call only
     * reads.
     */
    private static void ensureTopFaceCover(Level level, BlockPos pos, LatexType type) {
        if (!(type instanceof SpreadingLatexType)) {
            return;
        }
        LatexCoverState cover = LatexCoverState.getAt(level, pos);
        if (cover.isAir()) {
            return;
        }
        if (Boolean.TRUE.equals(cover.m_61143_(SpreadingLatexType.UP))) {
            return;
        }
        LatexCoverState.setAtAndUpdate(level, pos, cover.m_61124_(SpreadingLatexType.UP, true));
    }

    private static boolean isChangedDoubleTallBlock(BlockState state) {
        Block block = state.m_60734_();
        return block instanceof AbstractCustomShapeTallBlock
                || block instanceof AbstractCustomShapeTallEntityBlock
                || block instanceof AbstractDoubleTransfurCrystal;
    }

    private static boolean isChangedDoubleTallLowerHalf(BlockState state) {
        return isChangedDoubleTallBlock(state) && getChangedDoubleHalf(state) == DoubleBlockHalf.LOWER;
    }

    /**
     * Reads the half from whichever of the three tall block classes owns the state. Any other
     * block gives null, which tryCoverAt treats as not LOWER.
     */
    private static DoubleBlockHalf getChangedDoubleHalf(BlockState state) {
        Block block = state.m_60734_();
        if (block instanceof AbstractCustomShapeTallBlock) {
            return state.m_61143_(AbstractCustomShapeTallBlock.HALF);
        }
        if (block instanceof AbstractCustomShapeTallEntityBlock) {
            return state.m_61143_(AbstractCustomShapeTallEntityBlock.HALF);
        }
        if (block instanceof AbstractDoubleTransfurCrystal) {
            return state.m_61143_(AbstractDoubleTransfurCrystal.HALF);
        }
        return null;
    }
}
