/*
 * Melee attack goal for any mob implementing MutantFamilyAttackable, counting down a fixed
 * cooldown while the target is in reach. The attack animation flag is raised during the last 10
 * ticks of the countdown. At zero, the mob swings, damages the target and asks the entity to hold
 * its animation. Out of reach, the cooldown resets and the flag is cleared.
 */
package net.syrero.furmutage.ai.latex_beast_ai;

import net.syrero.furmutage.entity.custom.MutantFamilyAttackable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class MutantFamilyAi extends MeleeAttackGoal {
    private static final int ATTACK_COOLDOWN_TICKS = 20; // 1 second between attacks
    private static final int ANIMATION_LEAD_TICKS = 10;  // Animation starts 10 ticks before damage

    private final MutantFamilyAttackable entity;
    /**
     * Starting at the full cooldown means a fresh engagement waits 10 in-reach ticks before
     * animating and about 20 before the first hit.
     */
    private int ticksUntilNextAttack = ATTACK_COOLDOWN_TICKS;
    private boolean shouldCountTillNextAttack = false;

    public MutantFamilyAi(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = (MutantFamilyAttackable) pMob;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.ticksUntilNextAttack = ATTACK_COOLDOWN_TICKS;
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            this.shouldCountTillNextAttack = true;

            if (isTimeToStartAttackAnimation()) {
                entity.setMutantFamilyAttack(true);
            }

            if (m_25564_()) {
                this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
                performAttack(pEnemy);
            }
        } else {
            // Out of reach, the cooldown is refilled and counting is paused, so nothing carries
            // over into the next approach.
            m_25563_();
            this.shouldCountTillNextAttack = false;
            entity.setMutantFamilyAttack(false);
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        // Reach counts the attacker's width twice plus the target's width: widths 1.0 and 0.6 give
        // 2.6, so the squared limit is 6.76.
        double attackReach = this.f_25540_.m_20205_() * 2.0D + pEnemy.m_20205_();
        return pDistToEnemySqr <= attackReach * attackReach;
    }

    @Override
    protected void m_25563_() {
        // The cooldown passes through the superclass tick-delay adjustment rather than being used
        // raw.
        this.ticksUntilNextAttack = this.m_183277_(ATTACK_COOLDOWN_TICKS);
    }

    @Override
    protected boolean m_25564_() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected boolean isTimeToStartAttackAnimation() {
        return this.ticksUntilNextAttack <= ANIMATION_LEAD_TICKS;
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
        this.f_25540_.m_7327_(pEnemy);
        // Called after the hit so the entity can keep the animation playing past the moment damage
        // is dealt.
        entity.holdAttackAnimation();
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (shouldCountTillNextAttack) {
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    @Override
    public void m_8041_() {
        // Clearing the flag before the superclass stop keeps the animation from sticking when the
        // goal is interrupted.
        entity.setMutantFamilyAttack(false);
        super.m_8041_();
    }
}
