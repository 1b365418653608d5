/*
 * Runs its own melee cooldown in ticksUntilNextAttack, which counts down only while the enemy is
 * within reach, and drives the MutantFamilyAttackable attack flag from it. The constructor casts
 * the mob, so the mob must implement that interface. Once the countdown reaches
 * ANIMATION_LEAD_TICKS, the flag is set so the animation starts up to 10 ticks before the hit. At
 * 0, performAttack resets the cooldown, swings, hits and holds the animation. Leaving reach resets
 * the cooldown and clears the flag, and so does m_8041_.
 */
package net.syrero.furmutage.ai.latex_beast_ai;

import net.syrero.furmutage.entity.custom.MutantFamilyAttackable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class MutantFamilyFormMeleeAi extends MeleeAttackGoal {
	private static final int ATTACK_COOLDOWN_TICKS = 20;
	private static final int ANIMATION_LEAD_TICKS = 10;

	private final MutantFamilyAttackable entity;
	private int ticksUntilNextAttack = ATTACK_COOLDOWN_TICKS;
	private boolean shouldCountTillNextAttack = false;

	public MutantFamilyFormMeleeAi(PathfinderMob mob, double speedModifier, boolean followTargetEvenIfNotSeen) {
		super(mob, speedModifier, followTargetEvenIfNotSeen);
		this.entity = (MutantFamilyAttackable) mob;
	}

	@Override
	public void m_8056_() {
		super.m_8056_();
		this.ticksUntilNextAttack = ATTACK_COOLDOWN_TICKS;
	}

	@Override
	protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
		if (this.isEnemyWithinAttackDistance(enemy, distToEnemySqr)) {
			this.shouldCountTillNextAttack = true;
			if (this.isTimeToStartAttackAnimation()) {
				this.entity.setMutantFamilyAttack(true);
			}

			if (this.m_25564_()) {
				this.f_25540_.m_21563_().m_24946_(enemy.m_20185_(), enemy.m_20188_(), enemy.m_20189_());
				this.performAttack(enemy);
			}
			return;
		}

		this.m_25563_();
		this.shouldCountTillNextAttack = false;
		this.entity.setMutantFamilyAttack(false);
	}

	private boolean isEnemyWithinAttackDistance(LivingEntity enemy, double distToEnemySqr) {
		// Example: a mob of width 0.6 against an enemy of width 0.6 gives a radius of 1.8, so any
		// squared distance up to 3.24 is in reach.
		double attackReachRadius = this.f_25540_.m_20205_() * 2.0D + (double)enemy.m_20205_();
		return distToEnemySqr <= attackReachRadius * attackReachRadius;
	}

	@Override
	protected void m_25563_() {
		this.ticksUntilNextAttack = this.m_183277_(ATTACK_COOLDOWN_TICKS);
	}

	@Override
	protected boolean m_25564_() {
		return this.ticksUntilNextAttack <= 0;
	}

	protected boolean isTimeToStartAttackAnimation() {
		return this.ticksUntilNextAttack <= ANIMATION_LEAD_TICKS;
	}

	protected void performAttack(LivingEntity enemy) {
		this.m_25563_();
		this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
		this.f_25540_.m_7327_(enemy);
		this.entity.holdAttackAnimation();
	}

	@Override
	public void m_8037_() {
		super.m_8037_();
		if (this.shouldCountTillNextAttack) {
			// Clamping at 0 keeps m_25564_ true until performAttack resets the countdown.
			this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
		}
	}

	@Override
	public void m_8041_() {
		this.entity.setMutantFamilyAttack(false);
		super.m_8041_();
	}
}
