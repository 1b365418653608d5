/*
 * Records assimilation on a mob as boolean persistent-data tags and rebuilds its goals and combat
 * tuning from those tags. tryPersistAndReassert is the entry point: once it sees a tag, a positive
 * ProcessTransfur answer, or goals from the net.ltxprogrammer.changed package, it writes
 * type-specific tags, sets FURMUTAGE_ASSIMILATED_MOB_TAG for API-assimilated mobs and calls
 * reassertAssimilation. Reassertion re-runs assimilation through the stored wolf and cat behaviors
 * or through the API's behavior for other PathfinderMobs. It then adds goals via
 * AssimilatedMobHelper and applies AssimilatedMobCombatHelper tuning. The two stored behaviors are
 * shared static state and stay null until their register methods are called.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.ai.EntityAssimilationBehavior;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Phantom;

/**
 * Ties assimilation to individual mobs through persistent tags so goals and combat tuning
 * can be re-asserted on tagged mobs.
 */
public final class AssimilatedMobPersistenceHelper {
    /**
     * Generic marker that AssimilatedMobHelper.hasAssimilationPersistentTag also reads, so setting
     * it alone makes a mob count as assimilated there.
     */
    public static final String FURMUTAGE_ASSIMILATED_MOB_TAG = "furmutage_assimilated_mob";

    /**
     * Null until registerUntamedWolfAssimilation runs; reassertAssimilation checks for null and
     * then treats a wolf as an ordinary PathfinderMob.
     */
    private static EntityAssimilationBehavior.InjectEntityWithTransfurGoals<Wolf> untamedWolfAssimilation;
    private static EntityAssimilationBehavior.InjectEntityWithTransfurGoals<Cat> untamedCatAssimilation;

    private AssimilatedMobPersistenceHelper() {}

    public static void registerUntamedWolfAssimilation(
            EntityAssimilationBehavior.InjectEntityWithTransfurGoals<Wolf> behavior) {
        // A later registration replaces an earlier one.
        untamedWolfAssimilation = behavior;
    }

    public static void registerUntamedCatAssimilation(
            EntityAssimilationBehavior.InjectEntityWithTransfurGoals<Cat> behavior) {
        untamedCatAssimilation = behavior;
    }

    public static boolean isPersistentlyMarked(Mob mob) {
        // True when any assimilation tag is set; a null mob returns false.
        return mob != null
                && (AssimilatedMobHelper.hasAssimilationPersistentTag(mob.getPersistentData())
                || mob.getPersistentData().m_128471_(FURMUTAGE_ASSIMILATED_MOB_TAG));
    }

    public static void markPersistentlyAssimilated(Mob mob) {
        if (mob == null || mob.m_9236_().m_5776_()) {
            return;
        }
        // Writes true under the generic tag; no method in this class clears it again.
        mob.getPersistentData().m_128379_(FURMUTAGE_ASSIMILATED_MOB_TAG, true);
    }

    public static void tryPersistAndReassert(Mob mob) {
        // Nothing runs while the assimilate-all-life setting is off, even for mobs that are
        // already tagged.
        if (!AssimilateAllLifeHelper.isEnabled() || mob == null || mob.m_9236_().m_5776_()) {
            return;
        }
        // Wolves and cats for which m_21824_ holds are left as they are and receive no tags.
        if (mob instanceof Wolf wolf && wolf.m_21824_()) {
            return;
        }
        if (mob instanceof Cat cat && cat.m_21824_()) {
            return;
        }
        // Any one of three signals lets the mob through; hasChangedAssimilationGoals accepts any
        // goal class from that package.
        if (!isPersistentlyMarked(mob)
                && !ProcessTransfur.isMobAssimilated(mob)
                && !hasChangedAssimilationGoals(mob)) {
            return;
        }
        // Tags are written before the isPersistentlyMarked check below, so a mob that came in only
        // through the API or its goals can become marked and be reasserted in this same call.
        applyTypeSpecificTags(mob);
        if (ProcessTransfur.isMobAssimilated(mob)) {
            markPersistentlyAssimilated(mob);
        }
        if (isPersistentlyMarked(mob)) {
            reassertAssimilation(mob);
        }
    }

    public static void reassertAssimilation(Mob mob) {
        if (mob == null || mob.m_9236_().m_5776_() || !isPersistentlyMarked(mob)) {
            return;
        }
        // A mob that the API still reports as assimilated needs no re-assimilation, only the goal
        // and tuning pass.
        if (ProcessTransfur.isMobAssimilated(mob)) {
            AssimilatedMobHelper.injectDarkLatexCombatGoals(mob);
            AssimilatedMobCombatHelper.applyCombatTuning(mob);
            return;
        }
        // The wolf path needs m_21824_ to be false, the wolf tag and a registered behavior; if any
        // of them is missing, the wolf drops to the PathfinderMob branch, because Wolf extends
        // PathfinderMob.
        if (mob instanceof Wolf wolf
                && !wolf.m_21824_()
                && mob.getPersistentData().m_128471_("furmutage_infected_wolf")
                && untamedWolfAssimilation != null) {
            untamedWolfAssimilation.assimilate(wolf);
        } else if (mob instanceof Cat cat
                && !cat.m_21824_()
                && InfectedCatHelper.isInfected(cat)
                && untamedCatAssimilation != null) {
            untamedCatAssimilation.assimilate(cat);
        } else if (mob instanceof PathfinderMob pathfinderMob) {
            reassertPathfinderAssimilation(pathfinderMob);
        }
        // These three steps run whichever branch was taken, including for a mob that is neither a
        // PathfinderMob, a wolf nor a cat.
        reassertCustomCarrierGoals(mob);
        AssimilatedMobHelper.injectDarkLatexCombatGoals(mob);
        AssimilatedMobCombatHelper.applyCombatTuning(mob);
    }

    /**
     * Only wolf and cat infection state is sent over ModNetwork; other tagged types are not synced
     * here.
     */
    public static void syncPersistentTagsToClients(Mob mob) {
        if (mob == null || mob.m_9236_().m_5776_()) {
            return;
        }
        if (mob instanceof Wolf wolf
                && wolf.getPersistentData().m_128471_("furmutage_infected_wolf")) {
            ModNetwork.syncInfectedWolf(wolf);
        }
        if (mob instanceof Cat cat && InfectedCatHelper.isInfected(cat)) {
            ModNetwork.syncInfectedCat(cat);
        }
    }

    /**
     * Each helper's tryMarkInfected decides on its own whether the mob qualifies; cats and
     * phantoms are pattern-matched first because their helpers take the typed argument.
     */
    static void applyTypeSpecificTags(Mob mob) {
        if (mob instanceof Cat cat) {
            InfectedCatHelper.tryMarkInfected(cat);
        }
        InfectedSpiderHelper.tryMarkInfected(mob);
        InfectedBatHelper.tryMarkInfected(mob);
        InfectedSlimeHelper.tryMarkInfected(mob);
        InfectedMagmaCubeHelper.tryMarkInfected(mob);
        InfectedVexHelper.tryMarkInfected(mob);
        InfectedGhastHelper.tryMarkInfected(mob);
        InfectedZoglinHelper.tryMarkInfected(mob);
        if (mob instanceof Phantom phantom) {
            InfectedPhantomHelper.tryMarkInfected(phantom);
        }
        // applyCombatTuning repeats its own carrier check, so attributes change only if the mob is
        // also an assimilation victim of a minecraft-namespace type.
        if (mob.getPersistentData().m_128471_("furmutage_infected_wolf")) {
            AssimilatedMobCombatHelper.applyCombatTuning(mob);
        }
    }

    /** Re-injects seek goals for infected slimes and magma cubes. */
    private static void reassertCustomCarrierGoals(Mob mob) {
        if (InfectedSlimeHelper.isInfected(mob)) {
            InfectedSlimeHelper.injectSeekGoals(mob);
        }
        if (InfectedMagmaCubeHelper.isInfected(mob)) {
            InfectedMagmaCubeHelper.injectSeekGoals(mob);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void reassertPathfinderAssimilation(PathfinderMob mob) {
        try {
            EntityAssimilationBehavior<PathfinderMob> behavior =
                    ProcessTransfur.getEntityAssimilationBehavior(mob);
            if (behavior instanceof EntityAssimilationBehavior.InjectEntityWithTransfurGoals inject) {
                inject.assimilate(mob);
            }
        } catch (Throwable ignored) {
            // Assimilation API unavailable — skip.
        }
    }

    private static boolean hasChangedAssimilationGoals(Mob mob) {
        // Both selectors are scanned by each goal's fully qualified class name, so any goal class
        // under that package counts, whether or not it relates to assimilation.
        return mob.f_21345_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped != null
                        && wrapped.m_26015_() != null
                        && wrapped.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))
                || mob.f_21346_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped != null
                        && wrapped.m_26015_() != null
                        && wrapped.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }
}
