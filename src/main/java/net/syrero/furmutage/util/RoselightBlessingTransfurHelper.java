/*
 * Computes extra transfur damage for an attacker under Roselight Blessing, giving 0 whenever any
 * required condition fails.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.effect.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/** Bonus transfur damage for transfurred attackers under Roselight Blessing. */
public final class RoselightBlessingTransfurHelper {

    private static final float BASE_BONUS = 1f;

    private RoselightBlessingTransfurHelper() {}

    public static float getBonusTransfurDamage(LivingEntity attacker) {
        // A null attacker or a client-side call always yields 0, so the bonus is only computed on
        // the server.
        if (attacker == null || attacker.m_9236_().m_5776_()) {
            return 0f;
        }
        MobEffectInstance effect = attacker.m_21124_(ModEffects.ROSELIGHT_BLESSING.get());
        // The attacker must have the effect, be a transfurred combatant, not be immune and qualify
        // for the bonus, each checked through BlessingEffectHelper; failing any check gives 0.
        if (effect == null || !BlessingEffectHelper.isTransfurredCombatant(attacker)) {
            return 0f;
        }
        if (BlessingEffectHelper.isImmuneToRoselightBlessing(attacker)) {
            return 0f;
        }
        if (!BlessingEffectHelper.qualifiesForRoselightTransfurBonus(attacker)) {
            return 0f;
        }
        // The bonus is 1 plus the effect's m_19564_ value, so a value of 2 gives 3.
        return BASE_BONUS + effect.m_19564_();
    }
}
