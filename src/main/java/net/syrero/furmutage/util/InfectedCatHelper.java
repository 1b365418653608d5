package net.syrero.furmutage.util;

import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.ai.EntityAssimilationBehavior;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cat;

/**
 * Infected untamed cats.
 * Infection state: persistent "furmutage_infected_cat" tag, synced for client state.
 *
 * A tamed cat is never infected. Persistent assimilation is handled by AssimilatedMobPersistenceHelper.
 */
public final class InfectedCatHelper {
    private InfectedCatHelper() {}

    /** Registers the assimilation behavior for untamed cats. */
    public static void registerUntamedCatAssimilation(EntityAssimilationBehavior.InjectEntityWithTransfurGoals<Cat> behavior) {
        AssimilatedMobPersistenceHelper.registerUntamedCatAssimilation(behavior);
    }

    public static boolean isInfected(Cat cat) {
        return cat != null && cat.getPersistentData().m_128471_("furmutage_infected_cat");
    }

    /**
     * Marks an untamed cat as infected if it is assimilated by Changed or carries goals injected by
     * Changed. An already infected cat gets its assimilation reasserted.
     */
    public static boolean tryMarkInfected(Cat cat) {
        // The m_21824_ check here and in markInfected backs the rule that a tamed cat is never
        // given the tag by this class.
        if (cat == null || cat.m_9236_().m_5776_() || cat.m_21824_()) {
            return false;
        }
        // Unlike bats, an already infected cat is re-asserted on every call rather than returning
        // straight away.
        if (isInfected(cat)) {
            reassertAssimilation(cat);
            return true;
        }
        // Short-circuits, so the goal scan runs only when the cat is not assimilated.
        if (ProcessTransfur.isMobAssimilated(cat) || hasChangedAssimilationGoals(cat)) {
            markInfected(cat);
            return true;
        }
        return false;
    }

    public static void markInfected(Cat cat) {
        if (cat == null || cat.m_9236_().m_5776_() || cat.m_21824_()) {
            return;
        }
        // Order is tag, persistent assimilation mark, reassertion, and the client sync last.
        cat.getPersistentData().m_128379_("furmutage_infected_cat", true);
        AssimilatedMobPersistenceHelper.markPersistentlyAssimilated(cat);
        AssimilatedMobPersistenceHelper.reassertAssimilation(cat);
        ModNetwork.syncInfectedCat(cat);
    }

    /**
     * There is no null or m_5776_() check of its own. Within this class it is only called after
     * tryMarkInfected's checks have passed.
     */
    public static void reassertAssimilation(Cat cat) {
        AssimilatedMobPersistenceHelper.reassertAssimilation(cat);
    }

    /**
     * True if any goal in the mob's goal or target selector comes from a Changed class
     * (net.ltxprogrammer.changed.*).
     */
    private static boolean hasChangedAssimilationGoals(Mob mob) {
        // Same prefix scan over both selectors as the other helpers. Null wrappers and goals are
        // skipped.
        return mob.f_21345_.m_148105_().stream().anyMatch(w ->
                        w != null && w.m_26015_() != null
                                && w.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))
                || mob.f_21346_.m_148105_().stream().anyMatch(w ->
                        w != null && w.m_26015_() != null
                                && w.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }
}
