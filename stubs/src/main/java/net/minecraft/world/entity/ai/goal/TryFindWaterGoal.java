// Stand-in for Minecraft's find-water goal: a water mob on land walks to water within two blocks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.material.Fluids;

public class TryFindWaterGoal extends Goal {
    private final PathfinderMob mob;

    public TryFindWaterGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        return mob.onGround() && !mob.isInWater();
    }

    @Override
    public void m_8056_() {
        BlockPos at = mob.blockPosition();
        for (int dy = -2; dy <= 0; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    BlockPos pos = at.offset(dx, dy, dz);
                    if (mob.level().getFluidState(pos).is(Fluids.WATER)) {
                        // Walks there by navigation to the block's centre. Minecraft's goal
                        // instead sets the move control's wanted position at the block corner.
                        mob.getNavigation().moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 1.0);
                        return;
                    }
                }
            }
        }
    }
}
