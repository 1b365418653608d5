/*
 * Detects, lights and tears down a flat portal built from ancient city blocks. The frame is a 5x5
 * ring minus its corners, and its 3x3 interior becomes wasteland portal blocks.
 * findIgnitablePortalCenter turns a clicked block into a center, and tryIgnite checks the ring and
 * fills the interior. onFrameBlockRemoved rechecks each lit portal that the removed block could
 * belong to and clears it once the portal is incomplete. All checks stay on one Y level, and FRAME
 * entries are (dx, dz) offsets from the interior center.
 */
package net.syrero.furmutage.worldgen;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** 5x5 框去掉四角共 12 格；内 3x3 为传送区。 */
public final class WastelandPortalFrame {
    /**
     * Block update flags passed to setBlock when filling the interior and when clearing it.
     */
    private static final int BULK_PLACE_FLAGS = 18;
    private static final int BULK_CLEAR_FLAGS = 50;
    /**
     * Twelve ring cells, three per side; the corners (±2, ±2) are not listed, so any block may sit
     * there.
     */
    private static final int[][] FRAME = {
            {2, -1}, {2, 0}, {2, 1},
            {-2, -1}, {-2, 0}, {-2, 1},
            {-1, 2}, {0, 2}, {1, 2},
            {-1, -2}, {0, -2}, {1, -2}
    };

    private WastelandPortalFrame() {}

    public static void onFrameBlockRemoved(ServerLevel level, BlockPos framePos) {
        // Quick check: the recheck is only handed to the server executor when some center that has
        // this position as a ring cell still has a fully lit interior.
        if (!isKnownFrameBlockForLitPortal(level, framePos)) {
            return;
        }
        level.m_7654_().execute(() -> tryInvalidateFromFrameBlock(level, framePos));
    }

    /** 把点击位视作框上某格或内 3x3 中某格，枚举可能的中心，返回第一个可点燃的中心。 */
    public static Optional<BlockPos> findIgnitablePortalCenter(Level level, BlockPos pos) {
        // Candidates come from treating pos as each of the 12 ring cells and each of the 9
        // interior cells, which gives 21 distinct centers. A click at x=10 taken as ring cell (2,
        // 0) gives center x=8. When several centers are valid, the set's iteration order decides
        // which one is returned.
        Set<BlockPos> centers = new HashSet<>();
        for (int[] r : FRAME) {
            centers.add(pos.m_7918_(-r[0], 0, -r[1]));
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                centers.add(pos.m_7918_(-dx, 0, -dz));
            }
        }
        for (BlockPos center : centers) {
            if (isFrameReadyForIgnition(level, center)) {
                return Optional.of(center.m_7949_());
            }
        }
        return Optional.empty();
    }

    public static boolean tryIgnite(Level level, BlockPos interiorCenter) {
        // Only the server places blocks, so on the client this returns false even for a ready
        // frame.
        if (!level.f_46443_ && isFrameReadyForIgnition(level, interiorCenter)) {
            fillPortalInterior(level, interiorCenter);
            return true;
        }
        return false;
    }

    public static boolean isFrameReadyForIgnition(Level level, BlockPos interiorCenter) {
        return isValidFrameRing(level, interiorCenter) && isInnerClearForIgnition(level, interiorCenter);
    }

    private static boolean isValidFrameRing(Level level, BlockPos interiorCenter) {
        Block ancient = ModBlocks.ANCIENT_CITY_BLOCK.get();
        for (int[] o : FRAME) {
            if (!level.m_8055_(interiorCenter.m_7918_(o[0], 0, o[1])).m_60713_(ancient)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isInnerClearForIgnition(Level level, BlockPos interiorCenter) {
        Block portal = ModBlocks.WASTELAND_PORTAL.get();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockState state = level.m_8055_(interiorCenter.m_7918_(dx, 0, dz));
                if (state.m_60713_(portal)) {
                    return false;
                }
                // Each interior cell must be air or replaceable, and none may already be portal,
                // so a portal that is already lit is never lit again.
                if (!state.m_60795_() && !state.m_247087_()) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void fillPortalInterior(Level level, BlockPos interiorCenter) {
        Block portal = ModBlocks.WASTELAND_PORTAL.get();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos p = interiorCenter.m_7918_(dx, 0, dz);
                BlockState state = level.m_8055_(p);
                if (!state.m_60713_(portal)) {
                    level.m_7731_(p, portal.m_49966_(), BULK_PLACE_FLAGS);
                }
            }
        }
    }

    /**
     * For each center this block could frame, the portal is cleared only when its interior is
     * fully lit and the ring or the interior is no longer complete; interiors that are only partly
     * filled are left alone.
     */
    private static void tryInvalidateFromFrameBlock(Level level, BlockPos framePos) {
        Block portal = ModBlocks.WASTELAND_PORTAL.get();
        for (int[] r : FRAME) {
            BlockPos center = framePos.m_7918_(-r[0], 0, -r[1]);
            if (!isFrameOffset(center, framePos)) {
                continue;
            }
            if (!isInnerFullyPortal(level, center)) {
                continue;
            }
            if (!isSustainedPortal(level, center)) {
                clearInnerPortals(level, center, portal);
            }
        }
    }

    private static boolean isFrameOffset(BlockPos center, BlockPos pos) {
        // True when pos sits at one of the FRAME offsets from center.
        int dx = pos.m_123341_() - center.m_123341_();
        int dz = pos.m_123343_() - center.m_123343_();
        for (int[] r : FRAME) {
            if (r[0] == dx && r[1] == dz) {
                return true;
            }
        }
        return false;
    }

    private static boolean isKnownFrameBlockForLitPortal(Level level, BlockPos framePos) {
        for (int[] r : FRAME) {
            BlockPos center = framePos.m_7918_(-r[0], 0, -r[1]);
            if (isFrameOffset(center, framePos) && isInnerFullyPortal(level, center)) {
                return true;
            }
        }
        return false;
    }

    /** 框完整且内 3x3 全为传送门时视为仍然有效。 */
    private static boolean isSustainedPortal(Level level, BlockPos interiorCenter) {
        return isValidFrameRing(level, interiorCenter) && isInnerFullyPortal(level, interiorCenter);
    }

    private static boolean isInnerFullyPortal(Level level, BlockPos interiorCenter) {
        Block portal = ModBlocks.WASTELAND_PORTAL.get();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (!level.m_8055_(interiorCenter.m_7918_(dx, 0, dz)).m_60713_(portal)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void clearInnerPortals(Level level, BlockPos interiorCenter, Block portal) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos p = interiorCenter.m_7918_(dx, 0, dz);
                // Only portal blocks are replaced with air; anything else in the interior stays
                // untouched.
                if (level.m_8055_(p).m_60713_(portal)) {
                    level.m_7731_(p, Blocks.f_50016_.m_49966_(), BULK_CLEAR_FLAGS);
                }
            }
        }
    }
}
