/*
 * Adds the assimilation seek goal at priority 0 to the mob's f_21346_ goal set and the flyer melee
 * goal at priority 1 to f_21345_.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ai.AssimilationSeekTargetGoal;
import net.syrero.furmutage.entity.ai.FlyerAssimilationMeleeGoal;
import net.minecraft.world.entity.Mob;

public final class FlyerAssimilationGoals {
    private FlyerAssimilationGoals() {
    }

    public static void register(Mob mob) {
        mob.f_21346_.m_25352_(0, new AssimilationSeekTargetGoal(mob));
        mob.f_21345_.m_25352_(1, new FlyerAssimilationMeleeGoal(mob));
    }
}
