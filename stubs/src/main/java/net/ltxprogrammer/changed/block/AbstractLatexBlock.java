// Stand-in for Changed's latex block (a block made of latex), and the covering of other blocks with
// latex (tryCover): a solid block gets a cover of the latex type on each face open to the air.
package net.ltxprogrammer.changed.block;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.latex.SpreadingLatexType;
import net.ltxprogrammer.changed.world.LatexCoverState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractLatexBlock extends Block {
    private final Supplier<? extends LatexType> latexType;

    protected AbstractLatexBlock(Properties properties, Supplier<? extends LatexType> latexType) {
        super(properties);
        this.latexType = latexType;
    }

    public LatexType getLatexType() {
        return latexType.get();
    }

    /**
     * Covers the block at {@code pos} with {@code type}: not air, not a latex block, not already
     * covered by that type; the faces open to air are flagged. Returns whether it was covered.
     */
    public static boolean tryCover(Level level, BlockPos pos, LatexType type) {
        if (type == null || level.isClientSide()) return false;
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || state.getBlock() instanceof AbstractLatexBlock || !state.getFluidState().isEmpty()) return false;
        LatexCoverState cover = LatexCoverState.getAt(level, pos);
        if (cover.getType() == type) return false;
        LatexCoverState next = type.defaultCoverState();
        if (type instanceof SpreadingLatexType) {
            boolean any = false;
            for (Direction d : Direction.values()) {
                if (level.getBlockState(pos.relative(d)).isAir()) {
                    next = next.setValue(SpreadingLatexType.faceProperty(d), true);
                    any = true;
                }
            }
            if (!any) return false;
        }
        LatexCoverState.setAtAndUpdate(level, pos, next);
        return true;
    }
}
