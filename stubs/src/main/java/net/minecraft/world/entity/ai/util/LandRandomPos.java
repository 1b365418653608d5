// Stand-in for Minecraft's random land position: a random dry spot with firm ground under it,
// within the given horizontal and vertical range of the mob, or null when none is found.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class LandRandomPos {
    private LandRandomPos() {
    }

    public static Vec3 m_148488_(PathfinderMob mob, int horizontal, int vertical) {
        return getPos(mob, horizontal, vertical);
    }

    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        Level level = mob.level();
        BlockPos origin = mob.blockPosition();
        for (int attempt = 0; attempt < 10; attempt++) {
            int dx = mob.getRandom().nextInt(2 * horizontal + 1) - horizontal;
            int dz = mob.getRandom().nextInt(2 * horizontal + 1) - horizontal;
            int dy = mob.getRandom().nextInt(2 * vertical + 1) - vertical;
            BlockPos pos = origin.offset(dx, dy, dz);
            for (int down = 0; down <= 2 * vertical && pos.getY() > level.getMinBuildHeight(); down++) {
                // Returns the first dry spot found, whereas Minecraft tries ten candidates and
                // keeps the one the mob's walk-target value rates highest.
                if (isDryStand(level, pos)) return Vec3.atBottomCenterOf(pos);
                pos = pos.below();
            }
        }
        return null;
    }

    private static boolean isDryStand(Level level, BlockPos pos) {
        BlockState at = level.getBlockState(pos);
        BlockState below = level.getBlockState(pos.below());
        return !at.isSolid() && at.getFluidState().isEmpty() && below.isSolid() && below.getFluidState().isEmpty();
    }
}
