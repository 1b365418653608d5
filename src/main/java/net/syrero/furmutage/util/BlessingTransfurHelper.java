/*
 * Adds the Thunderium and Roselight blessing bonuses of an attacker to the transfur progress a
 * player receives. There are two routes: progressTransfurWithBlessing adds the bonus to a base
 * amount and hands the total to ProcessTransfur, while applyExhaustionBarBonus writes only the
 * bonus straight onto the progress value. Both routes first check the team rule, then pass the
 * amount through the Soapy resistance reduction, and skip non-positive results. A per-thread flag
 * lets one caller mark that a melee progress follow-up is coming and another caller test it.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.config.TransfurTeamHelper;
import net.syrero.furmutage.event.SoapyTransfurDamageResistanceEvents;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class BlessingTransfurHelper {
    /**
     * Each thread starts as false. A caller sets the flag with markMeleeProgressFollowUp and must
     * call clearMeleeProgressFollowUp afterwards, or the flag stays true for later work on the
     * same thread.
     */
    private static final ThreadLocal<Boolean> MELEE_PROGRESS_FOLLOWS = ThreadLocal.withInitial(() -> false);

    private BlessingTransfurHelper() {
    }

    public static float getTotalBonusTransfurDamage(LivingEntity attacker) {
        return ThunderiumBlessingTransfurHelper.getBonusTransfurDamage(attacker)
                + RoselightBlessingTransfurHelper.getBonusTransfurDamage(attacker);
    }

    public static void markMeleeProgressFollowUp() {
        MELEE_PROGRESS_FOLLOWS.set(true);
    }

    public static void clearMeleeProgressFollowUp() {
        // remove resets the thread to its initial value, so hasMeleeProgressFollowUp returns false
        // afterwards.
        MELEE_PROGRESS_FOLLOWS.remove();
    }

    public static boolean hasMeleeProgressFollowUp() {
        return MELEE_PROGRESS_FOLLOWS.get();
    }

    public static void progressTransfurWithBlessing(
            Player victim,
            LivingEntity attacker,
            float baseProgress,
            TransfurVariant<?> variant,
            TransfurContext context
    ) {
        if (!TransfurTeamHelper.canReceiveTransfurProgress(victim)) {
            return;
        }

        float bonus = getTotalBonusTransfurDamage(attacker);
        // The bonus is added before the reduction, so resistance acts on the combined amount. For
        // example, base 3 plus bonus 1 is reduced as 4, not as 3.
        float total = SoapyTransfurDamageResistanceEvents.reduceIncomingTransfurAmount(victim, baseProgress + bonus);
        if (total <= 0.0F) {
            return;
        }

        ProcessTransfur.progressTransfur(victim, total, variant, context);
    }

    /**
     * Unlike progressTransfurWithBlessing, no variant or context is involved. Only the bonus is
     * added, directly to the stored player progress.
     */
    public static void applyExhaustionBarBonus(Player victim, LivingEntity attacker) {
        if (!TransfurTeamHelper.canReceiveTransfurProgress(victim)) {
            return;
        }

        float bonus = getTotalBonusTransfurDamage(attacker);
        bonus = SoapyTransfurDamageResistanceEvents.reduceIncomingTransfurAmount(victim, bonus);
        if (bonus <= 0.0F) {
            return;
        }

        float next = ProcessTransfur.getPlayerTransfurProgress(victim) + bonus;
        float max = (float) ProcessTransfur.getEntityTransfurTolerance(victim);
        // The result is capped at the tolerance. For example, progress 18 plus bonus 4 with
        // tolerance 20 stores 20.
        ProcessTransfur.setPlayerTransfurProgress(victim, Math.min(next, max));
    }
}
