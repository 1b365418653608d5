/*
 * Tracks infected zoglins through a persistent-data boolean and converts hoglins into infected
 * zoglins. Unlike the vex helper, it adds no goals and checks the carrier type in every test.
 * convertFromHoglin spawns a zoglin with the hoglin's position, rotations, health fraction, name
 * and flags. It then marks the zoglin, adds it to the level, discards the hoglin, and finally runs
 * assimilation steps for the given decision. Hits and weak-absorption decisions both use the pure
 * white latex wolf variant with 3 progress.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.furmutage;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.AssimilationBehavior;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;

public final class InfectedZoglinHelper {
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0F;

    private InfectedZoglinHelper() {
    }

    public static boolean isCarrierMob(Mob mob) {
        return mob != null && mob.m_6095_() == EntityType.f_20500_;
    }

    public static boolean isInfected(Mob mob) {
        // The flag only counts on a mob of the carrier type, so a non-zoglin carrying the key is
        // not infected.
        return isCarrierMob(mob)
                && mob.getPersistentData().m_128471_("furmutage_infected_zoglin");
    }

    public static boolean tryMarkInfected(Mob mob) {
        if (mob == null || mob.m_9236_().m_5776_() || !isCarrierMob(mob)) {
            return false;
        }
        if (isInfected(mob)) {
            // Already flagged: nothing else runs, because zoglins get no goal injection here.
            return true;
        }
        if (ProcessTransfur.isMobAssimilated(mob) || hasChangedAssimilationGoals(mob)) {
            markInfected(mob);
            return true;
        }
        return false;
    }

    public static void markInfected(Mob zoglin) {
        if (zoglin == null || zoglin.m_9236_().m_5776_() || !isCarrierMob(zoglin)) {
            return;
        }
        // The key must match the one read by isInfected.
        zoglin.getPersistentData().m_128379_("furmutage_infected_zoglin", true);
        ModNetwork.syncInfectedZoglin(zoglin);
    }

    public static void convertFromHoglin(Hoglin hoglin, LatexAssimilationDecision<?> decision) {
        // A dead hoglin (m_6084_ false), or one whose level has m_5776_ set, is left alone.
        if (hoglin == null || hoglin.m_9236_().m_5776_() || !hoglin.m_6084_()) {
            return;
        }
        if (!(hoglin.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        Zoglin zoglin = EntityType.f_20500_.m_20615_(level);
        // If creation fails, the hoglin stays in place unchanged.
        if (zoglin == null) {
            return;
        }

        // Copies the three coordinates plus the two rotation values.
        zoglin.m_7678_(hoglin.m_20185_(), hoglin.m_20186_(), hoglin.m_20189_(), hoglin.m_146908_(), hoglin.m_146909_());
        // The positive-max guard avoids dividing by zero. For example, a hoglin at 20 of 40 gives
        // a zoglin at 0.5 times its own max.
        if (hoglin.m_21233_() > 0.0F) {
            // Keep the same health fraction as the hoglin had.
            zoglin.m_21153_(zoglin.m_21233_() * (hoglin.m_21223_() / hoglin.m_21233_()));
        }
        // m_7770_ and m_20151_ are copied only when m_8077_ holds on the hoglin.
        if (hoglin.m_8077_()) {
            zoglin.m_6593_(hoglin.m_7770_());
            zoglin.m_20340_(hoglin.m_20151_());
        }
        if (hoglin.m_21532_()) {
            zoglin.m_21530_();
        }
        zoglin.m_21557_(hoglin.m_21525_());

        // The zoglin is flagged before it is added to the level, then the hoglin is removed, so
        // the two never coexist after this call.
        markInfected(zoglin);
        level.m_7967_(zoglin);
        hoglin.m_146870_();

        // With a null decision the zoglin is still spawned and infected, but no assimilation runs.
        activateAssimilation(zoglin, decision);
    }

    public static LatexAssimilationDecision<?> createWeakAbsorptionDecision() {
        return LatexAssimilationDecision.weakAbsorption(
                ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                TRANSFUR_PROGRESS_PER_HIT
        );
    }

    public static boolean applyTransfurMelee(Mob zoglin, Entity target) {
        return InfectedLatexMeleeHelper.doHurtTarget(
                zoglin,
                target,
                ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                zoglin.m_21133_(Attributes.f_22281_),
                TRANSFUR_PROGRESS_PER_HIT
        );
    }

    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        try {
            var key = source.m_269150_().m_203543_().orElse(null);
            return key != null && "changed".equals(key.m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }

    public static void activateAssimilation(Mob zoglin, LatexAssimilationDecision<?> decision) {
        if (decision == null) {
            return;
        }
        try {
            // The behavior comes from the zoglin's own assimilation behavior applied to itself
            // with the decision. A null result ends the method.
            AssimilationBehavior victimBehavior = ProcessTransfur.getEntityAssimilationBehavior(zoglin)
                    .latexAssimilateVictimBehavior(zoglin, decision);
            if (victimBehavior == null) {
                return;
            }
            // Step the assimilation to completion, bounded to avoid looping forever.
            int safety = 0;
            // The post-increment allows at most 64 steps, and the loop stops earlier once
            // willAssimilate is false.
            while (victimBehavior.willAssimilate() && safety++ < 64) {
                victimBehavior.stepAssimilate();
            }
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Could not activate infected zoglin assimilation goals: {}", t.getMessage());
        }
    }

    // True when any goal or target goal comes from the Changed mod.
    private static boolean hasChangedAssimilationGoals(Mob mob) {
        return mob.f_21345_.m_148105_().stream()
                .anyMatch(goal -> goal != null
                        && goal.m_26015_() != null
                        && goal.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))
                || mob.f_21346_.m_148105_().stream()
                .anyMatch(goal -> goal != null
                        && goal.m_26015_() != null
                        && goal.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }
}
