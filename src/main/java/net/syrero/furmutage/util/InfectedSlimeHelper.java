/*
 * Marks slimes, but not magma cubes, as infected in persistent data and gives them a seek-target
 * goal and a pure-white-latex-wolf transfur hit. tryMarkInfected is the entry point. A flagged
 * slime only has its goal re-added, while one that ProcessTransfur reports as assimilated or that
 * holds a goal class from the net.ltxprogrammer.changed package goes through markInfected. That
 * method writes the flag, adds the goal, calls
 * AssimilationSeekHelper.clearAssimilationHuntersTargeting and syncs over ModNetwork, in that
 * order. tryMarkInfected, markInfected and injectSeekGoals all return early when the level's
 * m_5776_ check holds.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ai.InfectedSlimeSeekTargetGoal;
import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;

/**
 * Slime-specific infection spread rules.
 */
public final class InfectedSlimeHelper {
    private static final String DATA_INFECTED = "furmutage_infected_slime";
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0f;

    private InfectedSlimeHelper() {
    }

    public static boolean isSlimeMob(Mob mob) {
        // MagmaCube extends Slime, so the second instanceof test is what keeps magma cubes out.
        return mob instanceof Slime && !(mob instanceof MagmaCube);
    }

    public static boolean isInfected(Mob slime) {
        return isSlimeMob(slime) && slime.getPersistentData().m_128471_(DATA_INFECTED);
    }

    public static boolean tryMarkInfected(Mob slime) {
        // A null mob, a non-slime mob or a true m_5776_ check gives false before any flag is read.
        if (slime == null || slime.m_9236_().m_5776_() || !isSlimeMob(slime)) {
            return false;
        }
        // A flagged slime returns true and gets the goal added if its f_21346_ set lacks one.
        if (isInfected(slime)) {
            injectSeekGoals(slime);
            return true;
        }
        if (ProcessTransfur.isMobAssimilated(slime) || hasChangedAssimilationGoals(slime)) {
            markInfected(slime);
            return true;
        }
        return false;
    }

    public static void markInfected(Mob slime) {
        if (slime == null || slime.m_9236_().m_5776_() || !isSlimeMob(slime)) {
            return;
        }
        slime.getPersistentData().m_128379_(DATA_INFECTED, true);
        injectSeekGoals(slime);
        // Runs only after the flag and goal are in place, and before the sync.
        AssimilationSeekHelper.clearAssimilationHuntersTargeting(slime);
        ModNetwork.syncInfectedSlime(slime);
    }

    public static void injectSeekGoals(Mob slime) {
        if (slime.m_9236_().m_5776_()) {
            return;
        }
        // Checks the wrapped goals for an InfectedSlimeSeekTargetGoal, so the goal is added at
        // most once, at priority 2.
        boolean alreadyInjected = slime.f_21346_.m_148105_().stream()
                .anyMatch(goal -> goal != null && goal.m_26015_() instanceof InfectedSlimeSeekTargetGoal);
        if (alreadyInjected) {
            return;
        }
        slime.f_21346_.m_25352_(2, new InfectedSlimeSeekTargetGoal(slime));
    }

    public static TransfurVariant<?> getPureWhiteWolfVariant() {
        return ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
    }

    public static boolean applyTransfurHit(Mob slime, Entity target) {
        // Goes through InfectedLatexMeleeHelper.doHurtTarget, with the slime's f_22281_ attribute
        // as damage, a GRAB_REPLICATE hazard context and 3.0 progress per hit.
        return InfectedLatexMeleeHelper.doHurtTarget(slime, target, getPureWhiteWolfVariant(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                slime.m_21133_(Attributes.f_22281_), TRANSFUR_PROGRESS_PER_HIT);
    }

    /** True only for Changed mod transfur damage types. */
    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        try {
            // A missing key or any exception counts as not Changed; otherwise the namespace must
            // be exactly "changed".
            ResourceKey<DamageType> key = source.m_269150_().m_203543_().orElse(null);
            return key != null && "changed".equals(key.m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean hasChangedAssimilationGoals(Mob mob) {
        // Scans both goal sets by class-name prefix; one matching goal in either set is enough.
        return mob.f_21345_.m_148105_().stream().anyMatch(g -> g != null && g.m_26015_() != null
                        && g.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))
                || mob.f_21346_.m_148105_().stream().anyMatch(g -> g != null && g.m_26015_() != null
                        && g.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }
}
