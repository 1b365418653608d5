// Stand-in for Minecraft's goal helpers.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;

public final class GoalUtils {
    private GoalUtils() {
    }

    /** Whether the mob walks with a ground navigation (door goals need one). */
    public static boolean m_26894_(Mob mob) {
        return hasGroundPathNavigation(mob);
    }

    public static boolean hasGroundPathNavigation(Mob mob) {
        return mob.getNavigation() instanceof GroundPathNavigation;
    }
}
