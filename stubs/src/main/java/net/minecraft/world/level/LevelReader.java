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

    /** One layer's light at pos: sky light 15 where the sky is seen (else 0), or the block light
     *  of the brightest light block around, less one per block of (taxicab) distance. */
    default int getBrightness(LightLayer layer, BlockPos pos) {
        return m_45517_(layer, pos);
    }

    default int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) return canSeeSky(pos) ? 15 : 0;
        int light = 0;
        for (int dx = -14; dx <= 14; dx++) {
            for (int dy = -14; dy <= 14; dy++) {
                for (int dz = -14; dz <= 14; dz++) {
                    int dist = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
                    if (dist > 14 || 15 - dist <= light) continue;
                    int y = pos.getY() + dy;
                    if (isOutsideBuildHeight(y)) continue;
                    int emission = getBlockState(new BlockPos(pos.getX() + dx, y, pos.getZ() + dz)).getLightEmission();
                    light = Math.max(light, emission - dist);
                }
            }
        }
        return light;
    }

    default int getSeaLevel() {
        return 63;
    }

    default int m_5736_() {
        return getSeaLevel();
    }
}
