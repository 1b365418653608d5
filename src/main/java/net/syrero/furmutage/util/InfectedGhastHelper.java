package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.custom.WhiteLatexGhastEntity;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Ghast;

/**
 * Infected ghasts: they shoot white latex fireballs.
 * Infection state: persistent "furmutage_infected_ghast" tag, synced for client state.
 */
public final class InfectedGhastHelper {
    private InfectedGhastHelper() {}

    public static boolean isGhastMob(Mob mob) {
        return mob != null && mob.m_6095_() == EntityType.f_20453_;
    }

    public static boolean isInfected(Mob ghast) {
        return isGhastMob(ghast) && ghast.getPersistentData().m_128471_("furmutage_infected_ghast");
    }

    /**
     * For a ghast that is already infected, re-applies its targeting and clears a stale target.
     * Returns whether the ghast is infected.
     */
    public static boolean tryMarkInfected(Mob ghast) {
        // Null and non-ghast arguments return false before any level access.
        if (ghast == null || ghast.m_9236_().m_5776_() || !isGhastMob(ghast)) {
            return false;
        }
        // This never sets the tag. A ghast that is not already infected returns false, so
        // infection only begins through markInfected.
        if (isInfected(ghast)) {
            // For an infected ghast, targeting is re-applied on every call, then a target that is
            // an assimilated mob is dropped.
            injectSeekGoals(ghast);
            clearStaleTarget(ghast);
            return true;
        }
        return false;
    }

    public static void markInfected(Mob ghast) {
        if (ghast == null || ghast.m_9236_().m_5776_() || !isGhastMob(ghast)) {
            return;
        }
        ghast.getPersistentData().m_128379_("furmutage_infected_ghast", true);
        injectSeekGoals(ghast);
        AssimilationSeekHelper.clearAssimilationHuntersTargeting(ghast);
        // The sync runs last, after the tag and the targeting changes.
        ModNetwork.syncInfectedGhast(ghast);
    }

    /** Applies {@link GhastWhiteTeamTargeting} to the ghast. */
    public static void injectSeekGoals(Mob ghast) {
        GhastWhiteTeamTargeting.apply(ghast);
    }

    /** Clears the ghast's target and last attacker if the target is an assimilated mob. */
    public static void clearStaleTarget(Mob ghast) {
        // Guarded on its own because this method is public and can be called without
        // tryMarkInfected.
        if (ghast == null || ghast.m_9236_().m_5776_()) {
            return;
        }
        LivingEntity target = ghast.m_5448_();
        if (target == null) {
            return;
        }
        // Targets that are not assimilated mobs are kept. Only an assimilated target causes both
        // m_6710_ and m_6703_ to be nulled.
        if (AssimilatedMobHelper.isAssimilatedMob(target)) {
            ghast.m_6710_(null);
            ghast.m_6703_(null);
        }
    }

    /** Transfur variant of infected ghasts: the pure white latex wolf. */
    public static TransfurVariant<?> getTransfurVariant() {
        return ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
    }

    /** Convenience: ghast entity that is infected, for ranged-attack dispatch. */
    public static boolean isInfectedGhast(Mob mob) {
        // Adds an instanceof Ghast check on top of the entity type check inside isInfected.
        return mob instanceof Ghast && isInfected(mob);
    }

    /**
     * True for white latex ghasts (custom entity or infected ghast) whose fireballs
     * are white latex fireballs.
     */
    public static boolean shootsWhiteLatexFireballs(Mob mob) {
        // A WhiteLatexGhastEntity qualifies without the tag. Any other mob needs the ghast type
        // and the tag.
        return mob instanceof WhiteLatexGhastEntity || isInfected(mob);
    }
}
