// Stand-in for Minecraft's breathe-air goal: a water mob low on air swims up to the nearest air
// above it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class BreathAirGoal extends Goal {
    private final PathfinderMob mob;

    public BreathAirGoal(PathfinderMob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return mob.getAirSupply() < 140;
    }

    @Override
    public void m_8056_() {
        BlockPos pos = mob.blockPosition();
        for (int up = 1; up < 16 && !mob.level().getFluidState(pos).isEmpty(); up++) {
            pos = pos.above();
        }
        mob.getNavigation().moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 1.0);
    }
}
