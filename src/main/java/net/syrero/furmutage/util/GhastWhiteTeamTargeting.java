/*
 * Replaces a ghast's nearest-target goals with the mod's humanoid targeting goal and adds the
 * assimilation seek goal. Separately, isValidCombatTarget tells whether an entity is a valid
 * combat target.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ai.AssimilationSeekTargetGoal;
import net.syrero.furmutage.entity.ai.GhastHumanoidTargetGoal;
import net.syrero.furmutage.entity.custom.InfectedLatexAnimalTargetGoals;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Ghast;

/**
 * Applies FurMutage team-targeting goals to ghasts.
 */
public final class GhastWhiteTeamTargeting {
    private GhastWhiteTeamTargeting() {
    }

    public static void apply(Mob mob) {
        // Skips when m_5776_() is true, and for any mob that is not a Ghast.
        if (mob.m_9236_().m_5776_() || !(mob instanceof Ghast ghast)) {
            return;
        }
        applyPlayerTargeting(ghast);
        InfectedLatexAnimalTargetGoals.injectAssimilationSeekGoal(ghast);
    }

    public static void applyPlayerTargeting(Ghast ghast) {
        if (ghast.m_9236_().m_5776_()) {
            return;
        }
        // Removal runs before the add, and its filter spares AssimilationSeekTargetGoal and
        // GhastHumanoidTargetGoal, so repeated calls keep the mod's own goals.
        removeVanillaPlayerTarget(ghast);
        // The existence check stops repeated calls from adding a second humanoid goal.
        if (!hasHumanoidGoal(ghast)) {
            ghast.f_21346_.m_25352_(1, new GhastHumanoidTargetGoal(ghast));
        }
    }

    /**
     * Null targets and targets failing m_6084_() are rejected first. A remaining target qualifies
     * as a non-latex humanoid victim, or as a mob that can be assimilated into the pure white
     * latex wolf variant.
     */
    public static boolean isValidCombatTarget(LivingEntity target) {
        if (target == null || !target.m_6084_()) {
            return false;
        }
        return LatexMutantTargetHelper.isNonLatexHumanoidVictim(target)
                || AssimilationSeekHelper.isAssimilatableMobVictim(target, ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get());
    }

    private static void removeVanillaPlayerTarget(Ghast ghast) {
        ghast.f_21346_.m_262460_(goal ->
                goal instanceof NearestAttackableTargetGoal
                        && !(goal instanceof AssimilationSeekTargetGoal)
                        && !(goal instanceof GhastHumanoidTargetGoal));
    }

    private static boolean hasHumanoidGoal(Ghast ghast) {
        return ghast.f_21346_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped != null && wrapped.m_26015_() instanceof GhastHumanoidTargetGoal);
    }
}
