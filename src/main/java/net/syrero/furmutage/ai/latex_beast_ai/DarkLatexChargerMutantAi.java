/*
 * Times the charger's melee hit with its own tick counter instead of the parent's cooldown.
 * m_8056_ sets the counter to 5. While the enemy is in reach, m_8037_ counts the counter down each
 * tick. Once it reaches attackDelay, the charger attack flag goes on, and at 0 the hit lands and
 * the counter restarts from m_183277_(attackDelay * 2). Leaving reach rearms the counter, stops
 * the counting and clears both the flag and attackAnimationTimeout.
 */
package net.syrero.furmutage.ai.latex_beast_ai;

import net.syrero.furmutage.entity.custom.DarkLatexChargerMutantEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * The charger's melee goal, timed like the limb goal: the charger attack flag goes on attackDelay
 * ticks before the hit, and the cooldown restarts from m_183277_(attackDelay * 2).
 */
public class DarkLatexChargerMutantAi extends MeleeAttackGoal {
    private final DarkLatexChargerMutantEntity entity;

    private int attackDelay = 5;
    /**
     * This counter is shared by m_8037_, which decrements it, and by m_25564_,
     * isTimeToStartAttackAnimation and m_25565_, which read it.
     */
    private int ticksUntilNextAttack = 5;
    /**
     * Gates the countdown so it only runs while the enemy is in reach.
     */
    private boolean shouldCountTillNextAttack = false;

    public DarkLatexChargerMutantAi(DarkLatexChargerMutantEntity pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = pMob;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.attackDelay = 5;
        this.ticksUntilNextAttack = 5;
    }

    @Override
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr)) {
            this.shouldCountTillNextAttack = true;

            // The counter starts at 5, which equals attackDelay, so the flag already goes on
            // during the first in-reach tick.
            if (isTimeToStartAttackAnimation()) {
                entity.setChargerAttack(true);
            }

            // The mob turns to look at the enemy's eye height before the swing and hit.
            if (m_25564_()) {
                this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());
                performAttack(pEnemy);
            }
        } else {
            // Out of reach: the full cooldown is rearmed and counting stops until the enemy is
            // close again.
            m_25563_();
            this.shouldCountTillNextAttack = false;
            entity.setChargerAttack(false);
            entity.attackAnimationTimeout = 0;
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        // Reach is the mob's width plus 0.5, compared in squared form. Example: a width of 1.0
        // gives 1.5, so the enemy must be within 2.25 squared distance.
        double attackReach = this.f_25540_.m_20205_() * 1F + 0.5D;
        return pDistToEnemySqr <= attackReach * attackReach;
    }

    @Override
    protected void m_25563_() {
        // Overriding this replaces the parent's cooldown value with attackDelay * 2, passed
        // through m_183277_.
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
        // The cooldown is reset before the swing, so the next countdown is already armed when the
        // hit lands.
        this.m_25563_();
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
        this.f_25540_.m_7327_(pEnemy);
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (shouldCountTillNextAttack) {
            // The countdown step runs after super.m_8037_ each tick and is clamped so the counter
            // never goes below 0.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    @Override
    public void m_8041_() {
        // The flag is cleared on stop, so the charger does not stay flagged as attacking once the
        // goal ends.
        entity.setChargerAttack(false);
        super.m_8041_();
    }
}
