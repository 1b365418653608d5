/*
 * Works out where an entity lands when it is sent to another level through a wasteland portal,
 * reusing the portal's block X and Z in the destination. getPortalInfo loads the destination chunk
 * and asks findSafeFeetY for a feet height. It then returns the block-centered position with zero
 * motion and the entity's own yaw and pitch.
 */
package net.syrero.furmutage.worldgen;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

/**
 * 目标维度落点：在起点方块的 X,Z 列上自上而下寻找三格空气、脚下为实心且无流体的站立点，
 * 先要求能看到天空，找不到再放宽；仍找不到则用 MOTION_BLOCKING_NO_LEAVES 高度图，
 * 高度图无效时落在海平面上方。
 */
public final class WastelandTeleporter implements ITeleporter {
    private final BlockPos portalPos;

    public WastelandTeleporter(BlockPos portalPos) {
        this.portalPos = portalPos;
    }

    @Override
    public PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld,
                                    Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        // Adding 0.5 centers the entity on the block; for example, X=-17 lands at -16.5.
        double x = portalPos.m_123341_() + 0.5;
        double z = portalPos.m_123343_() + 0.5;
        int bx = portalPos.m_123341_();
        int bz = portalPos.m_123343_();
        // Shifting right by 4 gives the chunk coordinate, rounding toward negative infinity (X=-17
        // gives chunk -2). The chunk is loaded first so that the block reads below see its
        // terrain.
        destWorld.m_6325_(bx >> 4, bz >> 4);
        int feetY = findSafeFeetY(destWorld, bx, bz);
        return new PortalInfo(
                new Vec3(x, feetY, z),
                Vec3.f_82478_,
                entity.m_146908_(),
                entity.m_146909_());
    }

    private static int findSafeFeetY(ServerLevel level, int x, int z) {
        int minY = level.m_141937_() + 1;
        // top starts three below the lower of the two height limits, so the y+1 and y+2 reads in
        // isStand stay in range; minY is one above the bottom so that the y-1 floor read does too.
        int top = Math.min(level.m_151558_() - 3, level.m_143344_() - 3);
        BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos();

        Integer outdoor = scanColumn(level, x, z, top, minY, mut, true);
        if (outdoor != null) {
            return outdoor;
        }
        Integer indoor = scanColumn(level, x, z, top, minY, mut, false);
        if (indoor != null) {
            return indoor;
        }

        int surfaceBlockY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        // A heightmap value at or below the world bottom means the column has no blocking surface,
        // so the entity is placed one above sea level.
        if (surfaceBlockY <= level.m_141937_()) {
            return level.m_5736_() + 1;
        }
        // The heightmap already gives the first free Y above the surface block.
        return surfaceBlockY;
    }

    private static Integer scanColumn(ServerLevel level, int x, int z, int top, int minY,
                                      BlockPos.MutableBlockPos mut, boolean requireSky) {
        // Scanning top-down returns the highest spot that qualifies.
        for (int y = top; y >= minY; y--) {
            if (isStand(level, x, y, z, mut)) {
                // Sky visibility is tested at the feet block; with requireSky false, any standing
                // spot is accepted.
                if (!requireSky || level.m_45527_(new BlockPos(x, y, z))) {
                    return y;
                }
            }
        }
        return null;
    }

    /**
     * y is the feet level, and mut is reused for all four block reads instead of allocating a new
     * position each time.
     */
    private static boolean isStand(ServerLevel level, int x, int y, int z, BlockPos.MutableBlockPos mut) {
        if (!level.m_8055_(mut.m_122178_(x, y, z)).m_60795_()) {
            return false;
        }
        if (!level.m_8055_(mut.m_122178_(x, y + 1, z)).m_60795_()) {
            return false;
        }
        if (!level.m_8055_(mut.m_122178_(x, y + 2, z)).m_60795_()) {
            return false;
        }
        BlockState floor = level.m_8055_(mut.m_122178_(x, y - 1, z));
        if (!floor.m_280555_()) {
            return false;
        }
        return floor.m_60819_().m_76178_();
    }

    @Override
    public boolean isVanilla() {
        return false;
    }
}
