// Stand-in for Changed's renderer of latex covers on blocks. While a chunk section is meshed, the
// blocks of that section are drawn with a getter of the latex covers around them (so face culling
// can look at covers); outside of meshing there is no getter.
package net.ltxprogrammer.changed.client;

import java.util.Optional;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.world.LatexCoverState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class LatexCoveredBlocksRenderer {
    private static final ThreadLocal<LatexCoverStateGetter> CURRENT = new ThreadLocal<>();

    private LatexCoveredBlocksRenderer() {
    }

    /** The covers and blocks around the section being meshed. */
    public interface LatexCoverStateGetter {
        LatexCoverState getLatexCover(BlockPos pos);

        /** The block state at {@code pos} (getBlockState). */
        BlockState m_8055_(BlockPos pos);
    }

    /** The getter of the section being meshed on this thread, if any. */
    public static Optional<LatexCoverStateGetter> getLatexCoverStateGetter() {
        return Optional.ofNullable(CURRENT.get());
    }

    /** Meshes with {@code level}'s covers available to the blocks drawn by {@code work}. */
    public static <R> R meshWithCovers(Level level, Supplier<R> work) {
        LatexCoverStateGetter previous = CURRENT.get();
        CURRENT.set(new LatexCoverStateGetter() {
            @Override
            public LatexCoverState getLatexCover(BlockPos pos) {
                return LatexCoverState.getAt(level, pos);
            }

            @Override
            public BlockState m_8055_(BlockPos pos) {
                return level.getBlockState(pos);
            }
        });
        try {
            return work.get();
        } finally {
            if (previous == null) CURRENT.remove();
            else CURRENT.set(previous);
        }
    }
}
