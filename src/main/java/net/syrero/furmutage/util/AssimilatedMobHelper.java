/*
 * Decides whether a mob counts as assimilated, first through ProcessTransfur.isMobAssimilated and
 * then, if that call answers no or throws, through a set of boolean persistent-data tags. The same
 * test drives two groups of helpers. The aggro helpers clear a hunter's target and last-hurt-by
 * reference when they point at an assimilated mob. The goal injectors add touch-melee,
 * assimilation-seek, dark-latex-seek and dark-latex-melee goals to the mob's f_21345_ and f_21346_
 * selectors. Each injector first scans its selector for a goal of the same class, so repeated
 * calls add nothing more, and several checks return false when the level's m_5776_ check holds.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ai.AssimilatedMobDarkLatexMeleeGoal;
import net.syrero.furmutage.entity.ai.AssimilatedMobDarkLatexSeekTargetGoal;
import net.syrero.furmutage.entity.ai.AssimilatedMobTouchMeleeGoal;
import net.syrero.furmutage.entity.ai.AssimilationSeekTargetGoal;
import net.syrero.furmutage.entity.custom.InfectedLatexAnimal;
import net.syrero.furmutage.event.LatexTeamEvents;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Detects assimilated mobs (via {@link net.ltxprogrammer.changed.process.ProcessTransfur} or
 * persistent tags) and manages their targets and combat goals.
 */
public final class AssimilatedMobHelper {
    private AssimilatedMobHelper() {}

    /** Dark-team infected animals only — never player dark-latex forms themselves. */
    public static boolean isDarkLatexInfectedAnimalTarget(LivingEntity target) {
        if (target == null || !target.m_6084_() || target.m_9236_().m_5776_()) {
            return false;
        }
        // Both conditions must hold: a player in a dark-latex form is not an InfectedLatexAnimal,
        // so it fails here even if its effective team is 2.
        return target instanceof InfectedLatexAnimal
                && LatexTeamEvents.getEffectiveTeam(target) == 2;
    }

    /**
     * White-latex assimilation carrier (not wither / phantom / transfurred player).
     * Phantom carriers are excluded.
     */
    public static boolean isAssimilatedWhiteCarrier(Mob mob) {
        if (mob == null || mob.m_9236_().m_5776_()) {
            return false;
        }
        if (!isAssimilatedMob(mob)) {
            return false;
        }
        // A mob with the phantom tag is refused even when ProcessTransfur reports it assimilated,
        // and a wither never reaches this line as true because isAssimilatedMob already rules it
        // out.
        return !mob.getPersistentData().m_128471_("furmutage_infected_phantom");
    }

    public static boolean isAssimilatedMob(LivingEntity entity) {
        // Non-Mob entities such as players return false; the pattern binding gives the Mob view
        // that ProcessTransfur and the persistent data need.
        if (entity == null || !(entity instanceof Mob mob)) {
            return false;
        }
        // The vanilla-wither exclusion comes before both the API call and the tags, so a wither
        // carrying an assimilation tag still counts as not assimilated.
        if (WhiteLatexWitherTransfurHelper.isVanillaWither(entity)) {
            return false;
        }
        // Any Throwable from the API, Errors as well as exceptions, is swallowed and the tag check
        // decides instead.
        try {
            if (ProcessTransfur.isMobAssimilated(mob)) {
                return true;
            }
        } catch (Throwable ignored) {
            // Assimilation API unavailable — fall through to persistent tags.
        }
        CompoundTag data = mob.getPersistentData();
        return hasAssimilationPersistentTag(data);
    }

    public static boolean hasAssimilationPersistentTag(CompoundTag data) {
        // Any one of the fifteen species tags or the shared FURMUTAGE_ASSIMILATED_MOB_TAG is
        // enough, and the chain stops at the first true tag; data must not be null.
        return data.m_128471_("furmutage_infected_phantom")
                || data.m_128471_("furmutage_infected_spider")
                || data.m_128471_("furmutage_infected_guardian")
                || data.m_128471_("furmutage_infected_slime")
                || data.m_128471_("furmutage_infected_magma_cube")
                || data.m_128471_("furmutage_infected_blaze")
                || data.m_128471_("furmutage_infected_ghast")
                || data.m_128471_("furmutage_infected_zoglin")
                || data.m_128471_("furmutage_infected_fox")
                || data.m_128471_("furmutage_infected_wolf")
                || data.m_128471_("furmutage_infected_rabbit")
                || data.m_128471_("furmutage_infected_bat")
                || data.m_128471_("furmutage_infected_cat")
                || data.m_128471_("furmutage_infected_shulker")
                || data.m_128471_("furmutage_infected_vex")
                || data.m_128471_(AssimilatedMobPersistenceHelper.FURMUTAGE_ASSIMILATED_MOB_TAG);
    }

    /** Evicts {@code target} from {@code hunter}'s combat state, if it's locked in there. */
    public static void clearAssimilationAggroOn(Mob hunter, LivingEntity target) {
        if (hunter == null || target == null) {
            return;
        }
        // Comparison is by identity, so only that exact entity instance is cleared and a different
        // target is left alone.
        if (hunter.m_5448_() == target) {
            hunter.m_6710_(null);
        }
        // Also drop the last-hurt-by memory so the hunter isn't retargeted onto it from there.
        if (hunter.m_21188_() == target) {
            // The two references are checked separately because the current target and the
            // last-hurt-by entity can differ.
            hunter.m_6703_(null);
        }
    }

    /** Drops {@code hunter}'s current target if it's an assimilated mob. */
    public static void dropStaleAssimilatedMobTarget(Mob hunter) {
        if (hunter == null || hunter.m_9236_().m_5776_()) {
            return;
        }
        LivingEntity target = hunter.m_5448_();
        // isAssimilatedMob rejects non-Mob targets, so a player target is never dropped here; for
        // an assimilated target the last-hurt-by reference is cleared too if it is the same
        // entity.
        if (target != null && isAssimilatedMob(target)) {
            clearAssimilationAggroOn(hunter, target);
        }
    }

    /**
     * Injects an {@link AssimilatedMobTouchMeleeGoal} into mobs that are not
     * {@link PathfinderMob}s, unless one is already present.
     */
    public static void injectTouchMeleeGoal(Mob mob) {
        // PathfinderMobs are skipped here; for white carriers injectDarkLatexMeleeGoal adds a
        // melee goal to them instead.
        if (mob instanceof PathfinderMob) {
            return;
        }
        // The wrapped goals of f_21345_ are unwrapped with m_26015_ and checked by class, so a
        // second call finds the earlier goal and adds nothing.
        boolean injected = mob.f_21345_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped != null && wrapped.m_26015_() instanceof AssimilatedMobTouchMeleeGoal);
        if (!injected) {
            mob.f_21345_.m_25352_(2, new AssimilatedMobTouchMeleeGoal(mob));
        }
    }

    /** White-latex assimilation carriers get assimilation and dark-latex target and melee goals. */
    public static void injectDarkLatexCombatGoals(Mob mob) {
        // The carrier check covers null, the m_5776_ side, withers, non-assimilated mobs and
        // tagged phantoms, so none of the three injections runs for them.
        if (!isAssimilatedWhiteCarrier(mob)) {
            return;
        }
        // Each injector checks for its own goal, so a mob that already holds one of these goals
        // still receives the others.
        injectAssimilationTargetGoal(mob);
        injectDarkLatexTargetGoal(mob);
        injectDarkLatexMeleeGoal(mob);
    }

    private static void injectAssimilationTargetGoal(Mob mob) {
        // Target goals go into f_21346_, not f_21345_, so the duplicate scan has to look there.
        boolean injected = mob.f_21346_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped != null && wrapped.m_26015_() instanceof AssimilationSeekTargetGoal);
        if (!injected) {
            mob.f_21346_.m_25352_(2, new AssimilationSeekTargetGoal(mob));
        }
    }

    /** Added at a lower priority than {@link AssimilationSeekTargetGoal}. */
    private static void injectDarkLatexTargetGoal(Mob mob) {
        boolean injected = mob.f_21346_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped != null && wrapped.m_26015_() instanceof AssimilatedMobDarkLatexSeekTargetGoal);
        if (!injected) {
            mob.f_21346_.m_25352_(3, new AssimilatedMobDarkLatexSeekTargetGoal(mob));
        }
    }

    private static void injectDarkLatexMeleeGoal(Mob mob) {
        // Non-PathfinderMob carriers get no dark-latex melee goal from this method, because the
        // goal's constructor takes the PathfinderMob view together with
        // ASSIMILATED_MELEE_CHASE_SPEED of 0.9.
        if (mob instanceof PathfinderMob pathfinderMob) {
            boolean injected = mob.f_21345_.m_148105_().stream()
                    .anyMatch(wrapped -> wrapped != null
                            && wrapped.m_26015_() instanceof AssimilatedMobDarkLatexMeleeGoal);
            if (!injected) {
                mob.f_21345_.m_25352_(2, new AssimilatedMobDarkLatexMeleeGoal(
                        pathfinderMob, AssimilatedMobCombatHelper.ASSIMILATED_MELEE_CHASE_SPEED));
            }
            return;
        }
    }
}
