/*
 * Tracks a phantom's infection as a boolean in its persistent data and gives infected phantoms a
 * seek-target goal and a manta-ray transfur melee. tryMarkInfected is the entry point. A phantom
 * that is already flagged only gets its goal re-added. One that ProcessTransfur reports as
 * assimilated, or that holds any goal class from the net.ltxprogrammer.changed package, goes
 * through markInfected, which fixes a gender flag, adds the goal and syncs over ModNetwork. The
 * gender flag is written once and then read by getMantaVariant, so a phantom keeps the same male
 * or female variant on every hit.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ai.InfectedPhantomSeekTargetGoal;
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
import net.minecraft.world.entity.monster.Phantom;

public final class InfectedPhantomHelper {
    /**
     * Persistent-data key for the infection flag; the key below it holds the gender that picks the
     * manta variant.
     */
    private static final String DATA_INFECTED = "furmutage_infected_phantom";
    private static final String DATA_GENDER_MALE = "furmutage_phantom_manta_male";
    /**
     * Progress added to the target on each melee hit and handed to InfectedLatexMeleeHelper.
     */
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0f;

    private InfectedPhantomHelper() {
    }

    public static boolean isInfected(Phantom phantom) {
        return phantom != null && phantom.getPersistentData().m_128471_(DATA_INFECTED);
    }

    public static boolean tryMarkInfected(Phantom phantom) {
        // Nothing is marked while the level's m_5776_ check is true; the same check gates goal
        // injection and the sync in markInfected.
        if (phantom == null || phantom.m_9236_().m_5776_()) {
            return false;
        }
        // A flagged phantom still returns true and gets its goal re-added; injectSeekGoals skips
        // the add if the goal is already there.
        if (isInfected(phantom)) {
            injectSeekGoals(phantom);
            return true;
        }
        if (ProcessTransfur.isMobAssimilated(phantom) || hasChangedAssimilationGoals(phantom)) {
            markInfected(phantom);
            return true;
        }
        return false;
    }

    public static void markInfected(Phantom phantom) {
        // The flag and gender are written even when the m_5776_ check holds; only goal injection
        // and the ModNetwork sync are limited to the other side.
        phantom.getPersistentData().m_128379_(DATA_INFECTED, true);
        ensureMantaGender(phantom);
        if (!phantom.m_9236_().m_5776_()) {
            injectSeekGoals(phantom);
            ModNetwork.syncInfectedPhantom(phantom);
        }
    }

    public static void injectSeekGoals(Phantom phantom) {
        if (phantom.m_9236_().m_5776_()) {
            return;
        }
        // Looks for an existing InfectedPhantomSeekTargetGoal among the wrapped goals, so repeated
        // calls from tryMarkInfected and markInfected add at most one.
        boolean alreadyInjected = phantom.f_21346_.m_148105_().stream()
                .anyMatch(goal -> goal != null && goal.m_26015_() instanceof InfectedPhantomSeekTargetGoal);
        if (alreadyInjected) {
            return;
        }
        phantom.f_21346_.m_25352_(2, new InfectedPhantomSeekTargetGoal(phantom));
    }

    public static boolean applyTransfurMelee(Phantom phantom, Entity target) {
        ensureMantaGender(phantom);
        // Damage is the phantom's f_22281_ attribute value, sent with the gender-chosen variant, a
        // GRAB_REPLICATE hazard context and 3.0 progress per hit.
        return InfectedLatexMeleeHelper.doHurtTarget(phantom, target, getMantaVariant(phantom),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                phantom.m_21133_(Attributes.f_22281_), TRANSFUR_PROGRESS_PER_HIT);
    }

    public static TransfurVariant<?> getMantaVariant(Phantom phantom) {
        ensureMantaGender(phantom);
        // A true flag selects LATEX_MANTA_RAY_MALE, and false selects the female variant.
        boolean male = phantom.getPersistentData().m_128471_(DATA_GENDER_MALE);
        return male ? ChangedTransfurVariants.LATEX_MANTA_RAY_MALE.get()
                : ChangedTransfurVariants.LATEX_MANTA_RAY_FEMALE.get();
    }

    /** True only for Changed mod transfur damage types. */
    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        try {
            // A damage-type holder with no key, or any exception during the lookup, counts as not
            // a Changed source; otherwise the key's namespace must equal "changed".
            ResourceKey<DamageType> key = source.m_269150_().m_203543_().orElse(null);
            return key != null && "changed".equals(key.m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }

    private static void ensureMantaGender(Phantom phantom) {
        // The gender is rolled only while m_128441_ does not report the key, so later calls keep
        // the first result.
        if (!phantom.getPersistentData().m_128441_(DATA_GENDER_MALE)) {
            phantom.getPersistentData().m_128379_(DATA_GENDER_MALE, phantom.m_217043_().m_188499_());
        }
    }

    private static boolean hasChangedAssimilationGoals(Mob mob) {
        // Matches goals by class-name prefix, checking f_21345_ and then f_21346_, and skips null
        // wrappers and null inner goals.
        return mob.f_21345_.m_148105_().stream().anyMatch(g -> g != null && g.m_26015_() != null
                        && g.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))
                || mob.f_21346_.m_148105_().stream().anyMatch(g -> g != null && g.m_26015_() != null
                        && g.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }

}
