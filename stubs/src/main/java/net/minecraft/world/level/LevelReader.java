// Stand-in for Minecraft's level reader: blocks, heights, light and sky.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    default boolean m_5776_() {
        return isClientSide();
    }

    default boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    default boolean m_46859_(BlockPos pos) {
        return isEmptyBlock(pos);
    }

    default boolean isLoaded(BlockPos pos) {
        return !isOutsideBuildHeight(pos.getY());
    }

    default boolean m_46805_(BlockPos pos) {
        return isLoaded(pos);
    }

    int getHeight(Heightmap.Types type, int x, int z);

    default int m_6924_(Heightmap.Types type, int x, int z) {
        return getHeight(type, x, z);
    }

    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
    }

    default boolean canSeeSky(BlockPos pos) {
        return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ());
    }

    default boolean m_45527_(BlockPos pos) {
        return canSeeSky(pos);
    }

    /** Sky light where the sky is seen (15 by day), else the brightest light block around. */
    int getMaxLocalRawBrightness(BlockPos pos);

    default int m_46803_(BlockPos pos) {
        return getMaxLocalRawBrightness(pos);
    }

    default int getSeaLevel() {
        return 63;
    }

    default int m_5736_() {
        return getSeaLevel();
    }
}
