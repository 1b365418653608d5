// Stand-in for Minecraft's random swimming goal: a stroll to a random spot that stays in water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speed, int interval) {
        super(mob, speed, interval);
    }

    @Override
    protected Vec3 getPosition() {
        for (int attempt = 0; attempt < 10; attempt++) {
            BlockPos pos = mob.blockPosition().offset(mob.getRandom().nextInt(21) - 10,
                    mob.getRandom().nextInt(15) - 7, mob.getRandom().nextInt(21) - 10);
            if (!mob.level().getBlockState(pos).getFluidState().isEmpty()) return Vec3.atCenterOf(pos);
        }
        return null;
    }
}
