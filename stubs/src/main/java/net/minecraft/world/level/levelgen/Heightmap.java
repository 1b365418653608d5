// Stand-in for Minecraft's heightmaps: the kinds, and a chunk's per-column first free y for one
// kind (generators update it as they write blocks).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.isAir()), WORLD_SURFACE(s -> !s.isAir()), OCEAN_FLOOR_WG(BlockState::isSolid),
        OCEAN_FLOOR(BlockState::isSolid), MOTION_BLOCKING(s -> s.isSolid() || !s.getFluidState().isEmpty()),
        MOTION_BLOCKING_NO_LEAVES(s -> s.isSolid() || !s.getFluidState().isEmpty());

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) {
            this.opaque = opaque;
        }

        public Predicate<BlockState> isOpaque() {
            return opaque;
        }
    }

    private final Types type;
    private final int minY;
    private final int[] firstFree = new int[256];

    public Heightmap(Types type, int minY) {
        this.type = type;
        this.minY = minY;
        java.util.Arrays.fill(firstFree, minY);
    }

    /** Notes a block written at local x/z; returns whether the column's height changed. */
    public boolean update(int x, int y, int z, BlockState state) {
        int i = (x & 15) + (z & 15) * 16;
        if (y + 1 > firstFree[i] && type.isOpaque().test(state)) {
            firstFree[i] = y + 1;
            return true;
        }
        return false;
    }

    public boolean m_64249_(int x, int y, int z, BlockState state) {
        return update(x, y, z, state);
    }

    /** The first y above the column's highest matching block (the bottom if none). */
    public int getFirstAvailable(int x, int z) {
        return firstFree[(x & 15) + (z & 15) * 16];
    }

    public Types type() {
        return type;
    }

    public int minY() {
        return minY;
    }
}
