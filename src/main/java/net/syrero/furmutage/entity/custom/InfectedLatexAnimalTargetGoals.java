/*
 * Adds target goals to a PathfinderMob's f_21346_ selector: a nearest-target goal over
 * LivingEntity filtered by LatexMutantTargetHelper::isNonLatexHumanoidVictim at priority 1, then a
 * HurtByTargetGoal. The white-team path also inserts an AssimilationSeekTargetGoal at priority 2
 * and pushes the hurt goal down to 3, while the plain path puts the hurt goal at 2.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.entity.ai.AssimilationSeekTargetGoal;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public final class InfectedLatexAnimalTargetGoals {
    private InfectedLatexAnimalTargetGoals() {
    }

    public static void register(PathfinderMob mob) {
        registerCore(mob, false);
    }

    public static void registerWhiteTeam(PathfinderMob mob) {
        registerCore(mob, true);
    }

    private static void registerCore(PathfinderMob mob, boolean whiteTeam) {
        // Arguments are the random check interval 10, must-see true and must-reach false, with the
        // helper predicate deciding which LivingEntity counts as a target.
        mob.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(
                mob,
                LivingEntity.class,
                10,
                true,
                false,
                LatexMutantTargetHelper::isNonLatexHumanoidVictim
        ));
        if (whiteTeam) {
            injectAssimilationSeekGoal(mob);
        }
        // On the white team the hurt goal moves to 3 so it ranks after the seek goal at 2.
        mob.f_21346_.m_25352_(whiteTeam ? 3 : 2, new HurtByTargetGoal(mob));
    }

    public static void injectAssimilationSeekGoal(Mob mob) {
        // Looks through the wrapped goals already in f_21346_, so repeated calls on the same mob,
        // whether from registerWhiteTeam or directly, add only one AssimilationSeekTargetGoal.
        boolean alreadyInjected = mob.f_21346_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped != null && wrapped.m_26015_() instanceof AssimilationSeekTargetGoal);
        if (!alreadyInjected) {
            mob.f_21346_.m_25352_(2, new AssimilationSeekTargetGoal(mob));
        }
    }
}
