package net.syrero.furmutage.worldgen.wasteland;

import net.minecraft.util.Mth;

/**
 * Coarse continental noise for the wasteland: hashed values at cell corners, blended with
 * smootherstep interpolation so the field varies smoothly rather than in stepped zones.
 */
final class WastelandTerrainNoise {
    private static final long SALT_CONTINENTAL = -4521778023717214127L;

    private static final int CONTINENTAL_CELL = 100;

    private WastelandTerrainNoise() {
    }

    /**
     * Continental flow in [0, 1): a single broad cell field sampled at the given block coordinate.
     */
    static float continentalFlow01(int bx, int bz) {
        return bilinear01(bx, bz, CONTINENTAL_CELL, SALT_CONTINENTAL);
    }

    /**
     * Smootherstep-weighted bilinear blend of the four corner anchors of the cell containing the block.
     */
    private static float bilinear01(int bx, int bz, int cell, long salt) {
        int ax = Mth.m_14042_(bx, cell) * cell;
        int az = Mth.m_14042_(bz, cell) * cell;
        float fx = (bx - ax) / (float) cell;
        float fz = (bz - az) / (float) cell;
        float tx = smootherstep(fx);
        float tz = smootherstep(fz);
        float v00 = anchor01(ax, az, salt);
        float v10 = anchor01(ax + cell, az, salt);
        float v01 = anchor01(ax, az + cell, salt);
        float v11 = anchor01(ax + cell, az + cell, salt);
        float n0 = Mth.m_14179_(tx, v00, v10);
        float n1 = Mth.m_14179_(tx, v01, v11);
        // Clamping to 0.99999 keeps the result below 1.
        return Mth.m_14036_(Mth.m_14179_(tz, n0, n1), 0.0F, 0.99999F);
    }

    /** Hashes a cell corner and salt into a value in [0, 1) from the low 24 bits. */
    private static float anchor01(int ax, int az, long salt) {
        // Corners are hashed by absolute position, so adjacent cells share edge values and the
        // field stays continuous across cell borders.
        long seed = ax * 374761393L + az * 668265263L + salt;
        seed = (seed ^ seed >>> 13) * 1274126177L;
        int v = (int) (seed ^ seed >>> 17);
        // 24 bits fit a float mantissa exactly, and the maximum of 16777215/16777216 stays below
        // 1.
        return (v & 0x00FFFFFF) / 16777216.0F;
    }

    private static float smootherstep(float t) {
        float x = Mth.m_14036_(t, 0.0F, 1.0F);
        // At 0.5 this gives 0.5. Slope and curvature are zero at both ends, so no creases appear
        // at cell edges.
        return x * x * x * (x * (x * 6.0F - 15.0F) + 10.0F);
    }
}
