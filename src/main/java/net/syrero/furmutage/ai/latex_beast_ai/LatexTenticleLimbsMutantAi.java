/*
 * Melee attack goal that runs a tick countdown while the target is within reach. The animation
 * flag is raised once the countdown falls to attackDelay, and a swing and hit land when it reaches
 * zero. Each hit resets the countdown to a doubled delay. Leaving reach resets the countdown,
 * clears the flag and zeroes the entity's attackAnimationTimeout.
 */
package net.syrero.furmutage.ai.latex_beast_ai;

import net.syrero.furmutage.entity.custom.LatexTenticleLimbsMutantEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class LatexTenticleLimbsMutantAi extends MeleeAttackGoal {
    private final LatexTenticleLimbsMutantEntity entity;

    private int attackDelay = 5;
    /**
     * Starting at 5, equal to attackDelay, means the animation flag is raised on the very first
     * in-reach check after the goal starts.
     */
    private int ticksUntilNextAttack = 5;
    private boolean shouldCountTillNextAttack = false;

    public LatexTenticleLimbsMutantAi(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = (LatexTenticleLimbsMutantEntity) pMob;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.attackDelay = 5;
        this.ticksUntilNextAttack = 5;
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        // Reach is the attacker's bounding-box width plus 0.5, compared squared: a width of 1.0
        // gives 1.5, so targets within 2.25 squared blocks count.
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            this.shouldCountTillNextAttack = true;

            if (isTimeToStartAttackAnimation()) {
                entity.setmutantLimbsAttack(true);
            }

            if (m_25564_()) {
                this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
                performAttack(pEnemy);
            }
        } else {
            // Resetting here means that re-entering reach always starts a full countdown instead
            // of striking at once.
            m_25563_();
            this.shouldCountTillNextAttack = false;
            entity.setmutantLimbsAttack(false);
            entity.attackAnimationTimeout = 0;
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        double attackReach = this.f_25540_.m_20205_() * 1F + 0.5D;
        return pDistToEnemySqr <= attackReach * attackReach;
    }

    @Override
    protected void m_25563_() {
        // The reset value is attackDelay * 2 passed through the superclass tick-delay adjustment,
        // so the animation window is the last attackDelay ticks of it.
        this.ticksUntilNextAttack = this.m_183277_(this.attackDelay * 2);
    }

    @Override
    protected boolean m_25564_() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected boolean isTimeToStartAttackAnimation() {
        return this.ticksUntilNextAttack <= this.attackDelay;
    }

    protected int m_25565_() {
        return this.ticksUntilNextAttack;
    }

    protected void performAttack(LivingEntity pEnemy) {
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
        this.f_25540_.m_7327_(pEnemy);
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (shouldCountTillNextAttack) {
            // Clamped at zero so that the hit and animation checks stay true until the next reset.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    @Override
    public void m_8041_() {
        // The flag is cleared before the superclass stop so the limbs animation does not stay on
        // once the goal ends.
        entity.setmutantLimbsAttack(false);
        super.m_8041_();
    }
}
