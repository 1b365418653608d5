/*
 * Gives an attacker's extra transfur damage from the Thunderium Blessing effect. It returns 0 when
 * the attacker is null, its level's m_5776_ is true, the effect is absent, it is not a transfurred
 * combatant, or it is a dark latex member.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.effect.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * Bonus transfur damage applied from the attacker's Thunderium Blessing effect.
 */
public final class ThunderiumBlessingTransfurHelper {

	private static final float BASE_BONUS = 1.0F;
	private static final float WHITE_TEAM_EXTRA_BONUS = 0.5F;

	private ThunderiumBlessingTransfurHelper() {}

	public static float getBonusTransfurDamage(LivingEntity attacker) {
		if (attacker == null || attacker.m_9236_().m_5776_()) {
			return 0.0F;
		}

		MobEffectInstance blessing = attacker.m_21124_(ModEffects.THUNDERIUM_BLESSING.get());
		if (blessing == null) {
			return 0.0F;
		}

		if (!BlessingEffectHelper.isTransfurredCombatant(attacker)) {
			return 0.0F;
		}

		if (BlessingEffectHelper.isDarkLatexMember(attacker)) {
			return 0.0F;
		}

		// The bonus is 1 plus the effect's m_19564_, plus 0.5 for white latex members. For
		// example, an m_19564_ of 1 gives 2.5 for a white latex member and 2.0 for anyone else.
		float bonus = BASE_BONUS + blessing.m_19564_();
		if (BlessingEffectHelper.isWhiteLatexMember(attacker)) {
			bonus += WHITE_TEAM_EXTRA_BONUS;
		}
		return bonus;
	}
}
