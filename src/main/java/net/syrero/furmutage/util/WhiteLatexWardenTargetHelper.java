/*
 * Filters which living entities a white latex warden may target, and which entities may anger it.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.custom.WhiteLatexWardenEntity;
import net.syrero.furmutage.event.LatexTeamEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Valid targets for white latex wardens.
 */
public final class WhiteLatexWardenTargetHelper {

    private WhiteLatexWardenTargetHelper() {
    }

    public static boolean isValidTarget(LivingEntity target) {
        if (target == null || !target.m_6084_() || target instanceof WhiteLatexWardenEntity) {
            return false;
        }
        // Assimilated mobs, team 1 members and entities flagged as white latex non-attack targets
        // are never targeted.
        if (AssimilatedMobHelper.isAssimilatedMob(target)) {
            return false;
        }
        // Team 1 is the white latex team
        if (LatexTeamEvents.getEffectiveTeam(target) == 1
                || LatexTeamEvents.isWhiteLatexNonAttackTarget(target)) {
            return false;
        }
        if (target instanceof Player player) {
            // Players are rejected when m_5833_ holds or their abilities' f_35937_ flag is set;
            // any other entity that reaches this point is valid.
            return !player.m_5833_() && !player.m_150110_().f_35937_;
        }
        return true;
    }

    public static boolean isValidAngerSource(Entity entity) {
        // Non-living entities are never anger sources, and living ones must pass the full target
        // check.
        return entity instanceof LivingEntity living && isValidTarget(living);
    }
}
