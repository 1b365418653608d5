/*
 * Turns an ordinary mob touching tainted white blocks into an assimilated pure white latex mob, on
 * the server side only. tryAssimilate filters out client-side calls, a disabled feature, already
 * assimilated mobs, non-victims and certain wolves and cats. completeAssimilation then drives the
 * library's assimilation behavior to completion and applies this mod's persistent tags, combat
 * goals and tuning. The boolean result reports whether the mob ends up counted as assimilated.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.entity.custom.InfectedLatexAnimal;
import net.syrero.furmutage.furmutage;
import net.ltxprogrammer.changed.entity.ai.AssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.EntityAssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.hoglin.Hoglin;

/**
 * Assimilates qualifying mobs touched by tainted white blocks.
 */
public final class TaintedWhiteMobAssimilation {

    private TaintedWhiteMobAssimilation() {
    }

    public static boolean tryAssimilate(LivingEntity entity, ServerLevel level) {
        if (!(entity instanceof Mob mob) || mob.m_9236_().m_5776_()) {
            return false;
        }
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return false;
        }
        // Already assimilated mobs report success without running any assimilation steps again.
        if (AssimilatedMobHelper.isAssimilatedMob(mob)) {
            return true;
        }
        if (!canAssimilateFromTaintedWhite(mob)) {
            return false;
        }

        // Wolves and cats for which m_21824_ holds are left alone, even though they passed the
        // victim check.
        if (mob instanceof Wolf wolf && wolf.m_21824_()) {
            return false;
        }
        if (mob instanceof Cat cat && cat.m_21824_()) {
            return false;
        }

        return completeAssimilation(mob, level);
    }

    private static boolean canAssimilateFromTaintedWhite(Mob mob) {
        // Infected latex animals and Changed or addon entities are excluded before the victim list
        // is consulted.
        if (mob instanceof InfectedLatexAnimal) {
            return false;
        }
        if (ChangedModEntityHelper.isChangedOrAddonEntity(mob)) {
            return false;
        }
        return AssimilateAllLifeHelper.isTaintedWhiteAssimilationVictim(mob);
    }

    private static boolean completeAssimilation(Mob mob, ServerLevel level) {
        try {
            // The decision targets the pure white latex wolf variant. The behavior is taken from
            // the library first and, if that gives none, from the mob's own entity behavior.
            LatexAssimilationDecision<?> decision = AssimilationSeekHelper.weakAbsorptionDecision(
                    ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(), 3.0F);
            AssimilationBehavior behavior = ProcessTransfur.computeAssimilationBehavior(mob, decision);
            if (behavior != null) {
                runAssimilationSteps(behavior);
            } else {
                EntityAssimilationBehavior<Mob> entityBehavior = ProcessTransfur.getEntityAssimilationBehavior(mob);
                AssimilationBehavior victimBehavior = entityBehavior.latexAssimilateVictimBehavior(mob, decision);
                if (victimBehavior != null) {
                    runAssimilationSteps(victimBehavior);
                } else if (mob instanceof PathfinderMob pathfinder) {
                    AssimilatedMobPersistenceHelper.reassertPathfinderAssimilation(pathfinder);
                } else {
                    return false;
                }
            }

            // If the mob fails the m_6084_ check after the steps, success is reported without
            // applying the follow-up tags and goals.
            if (!mob.m_6084_()) {
                return true;
            }

            // The follow-up runs in this order: type tags, the persistent mark (only if the
            // library reports the mob assimilated), reassertion, client sync, combat goals and
            // tuning, and finally hunters stop targeting the mob.
            AssimilatedMobPersistenceHelper.applyTypeSpecificTags(mob);
            if (ProcessTransfur.isMobAssimilated(mob)) {
                AssimilatedMobPersistenceHelper.markPersistentlyAssimilated(mob);
            }
            AssimilatedMobPersistenceHelper.reassertAssimilation(mob);
            AssimilatedMobPersistenceHelper.syncPersistentTagsToClients(mob);
            AssimilatedMobHelper.injectDarkLatexCombatGoals(mob);
            AssimilatedMobCombatHelper.applyCombatTuning(mob);
            AssimilationSeekHelper.clearAssimilationHuntersTargeting(mob);
            if (AssimilatedMobHelper.isAssimilatedMob(mob)) {
                return true;
            }
            // This is the fallback success test when the assimilated-mob check still fails: the
            // mob passes if it has a persistent assimilation tag or is a hoglin.
            return AssimilatedMobHelper.hasAssimilationPersistentTag(mob.getPersistentData())
                    || mob instanceof Hoglin;
        } catch (Throwable t) {
            furmutage.LOGGER.warn(
                    "Failed to assimilate {} from tainted white blocks: {}",
                    mob.m_6095_().m_20675_(),
                    t.getMessage());
            return false;
        }
    }

    private static void runAssimilationSteps(AssimilationBehavior behavior) {
        int safety = 0;
        // At most 64 steps run: safety reaches 64 after the 64th call, so a behavior that keeps
        // reporting willAssimilate cannot loop forever.
        while (behavior.willAssimilate() && safety++ < 64) {
            behavior.stepAssimilate();
        }
    }
}
