// Stand-in for Minecraft's block reader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);

    default BlockState m_8055_(BlockPos pos) {
        return getBlockState(pos);
    }

    BlockEntity getBlockEntity(BlockPos pos);

    default BlockEntity m_7702_(BlockPos pos) {
        return getBlockEntity(pos);
    }

    default FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    default FluidState m_6425_(BlockPos pos) {
        return getFluidState(pos);
    }

    /**
     * Casts the context's ray block by block from its start and returns the first block shape (or
     * picked fluid, taken as a whole block) it enters, with the face entered; a miss at the end
     * point when nothing is in the way.
     */
    default BlockHitResult clip(ClipContext context) {
        return m_45547_(context);
    }

    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int x = Mth.floor(from.x), y = Mth.floor(from.y), z = Mth.floor(from.z);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
        double tdy = sy == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
        double tdz = sz == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? x + 1 - from.x : from.x - x);
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? y + 1 - from.y : from.y - y);
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? z + 1 - from.z : from.z - z);
        // The walk gives up after 100000 cells and returns a miss at the end point, whereas
        // Minecraft's own block walk has no step cap.
        for (int guard = 0; guard < 100000; guard++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!isOutsideBuildHeight(y)) {
                BlockState state = getBlockState(pos);
                java.util.List<AABB> boxes = new java.util.ArrayList<>(context.getBlockShape(state, this, pos).toAabbs());
                // A picked fluid counts as a whole block here, whereas Minecraft clips against the
                // fluid's own shape, so this ray can stop above a shallow fluid's surface.
                if (context.picksFluid(getFluidState(pos))) boxes.add(new AABB(0, 0, 0, 1, 1, 1));
                BlockHitResult best = null;
                double bestT = Double.MAX_VALUE;
                for (AABB box : boxes) {
                    double[] hit = enterBox(box.move(pos), from, dx, dy, dz);
                    if (hit != null && hit[0] < bestT) {
                        bestT = hit[0];
                        Direction face = hit[1] < 0 ? Direction.getNearest(-dx, -dy, -dz)
                                : hit[1] == 0 ? (dx > 0 ? Direction.WEST : Direction.EAST)
                                : hit[1] == 1 ? (dy > 0 ? Direction.DOWN : Direction.UP)
                                : (dz > 0 ? Direction.NORTH : Direction.SOUTH);
                        // When the start lies inside a shape, the hit is placed at the start point
                        // itself, whereas Minecraft places it a thousandth of the ray further
                        // along.
                        best = new BlockHitResult(new Vec3(from.x + dx * hit[0], from.y + dy * hit[0], from.z + dz * hit[0]), face, pos, hit[1] < 0);
                    }
                }
                if (best != null) return best;
            }
            if (tx <= ty && tx <= tz) {
                if (tx > 1.0) break;
                x += sx;
                tx += tdx;
            } else if (ty <= tz) {
                if (ty > 1.0) break;
                y += sy;
                ty += tdy;
            } else {
                if (tz > 1.0) break;
                z += sz;
                tz += tdz;
            }
        }
        return BlockHitResult.miss(to, Direction.getNearest(dx, dy, dz), BlockPos.containing(to.x, to.y, to.z));
    }

    /** Where (t from 0 to 1) the segment from + t * d first enters the box and across which axis
     *  (0 x, 1 y, 2 z; -1 when it starts inside), or null when it misses the box. */
    private static double[] enterBox(AABB box, Vec3 from, double dx, double dy, double dz) {
        double t0 = 0.0, t1 = 1.0;
        int axis = -1;
        double[] f = {from.x, from.y, from.z}, d = {dx, dy, dz};
        double[] lo = {box.minX, box.minY, box.minZ}, hi = {box.maxX, box.maxY, box.maxZ};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (f[i] < lo[i] || f[i] > hi[i]) return null;
                continue;
            }
            double a = (lo[i] - f[i]) / d[i], b = (hi[i] - f[i]) / d[i];
            double near = Math.min(a, b);
            if (near > t0) {
                t0 = near;
                axis = i;
            }
            t1 = Math.min(t1, Math.max(a, b));
            if (t0 > t1) return null;
        }
        return new double[] {t0, axis};
    }
}
