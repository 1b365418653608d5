package net.syrero.furmutage.util;

import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ambient.Bat;

/**
 * Infected bat carriers.
 * Infection state: persistent "furmutage_infected_bat" tag, synced for client state.
 */
public final class InfectedBatHelper {
    private InfectedBatHelper() {}

    public static boolean isCarrierMob(Mob mob) {
        return mob != null && mob.m_6095_() == EntityType.f_20549_;
    }

    public static boolean isInfected(Bat bat) {
        return bat != null && bat.getPersistentData().m_128471_("furmutage_infected_bat");
    }

    /**
     * Marks a bat as infected if it is assimilated by Changed or carries goals injected by Changed.
     * Returns true if the bat is (now) infected.
     */
    public static boolean tryMarkInfected(Mob mob) {
        // Non-bats and any level where m_5776_() holds are rejected before the tag is read, so
        // this method never sets the flag in such a level.
        if (!(mob instanceof Bat bat) || mob.m_9236_().m_5776_()) {
            return false;
        }
        // An already flagged bat returns without calling markInfected, so no repeat sync is sent.
        if (isInfected(bat)) {
            return true;
        }
        // The assimilation check runs first; the goal scan only runs when it fails.
        if (ProcessTransfur.isMobAssimilated(mob)) {
            markInfected(bat);
            return true;
        }
        // Fallback: any goal originating from Changed also counts as assimilated.
        if (hasChangedAssimilationGoals(mob)) {
            markInfected(bat);
            return true;
        }
        return false;
    }

    public static void markInfected(Bat bat) {
        if (bat == null || bat.m_9236_().m_5776_()) {
            return;
        }
        // The tag is written before the sync call, so the bat's persistent data already carries
        // the flag when syncing.
        bat.getPersistentData().m_128379_("furmutage_infected_bat", true);
        ModNetwork.syncInfectedBat(bat);
    }

    /**
     * True if any goal in the mob's goal or target selector comes from a Changed class
     * (net.ltxprogrammer.changed.*).
     */
    private static boolean hasChangedAssimilationGoals(Mob mob) {
        // Both selectors are scanned, skipping null wrappers and null goals. Any goal class whose
        // name starts with the Changed package prefix counts.
        return mob.f_21345_.m_148105_().stream().anyMatch(w ->
                        w != null && w.m_26015_() != null
                                && w.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."))
                || mob.f_21346_.m_148105_().stream().anyMatch(w ->
                        w != null && w.m_26015_() != null
                                && w.m_26015_().getClass().getName().startsWith("net.ltxprogrammer.changed."));
    }
}
