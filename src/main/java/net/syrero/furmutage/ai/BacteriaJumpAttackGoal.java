package net.syrero.furmutage.ai;

import net.syrero.furmutage.entity.custom.LatexBacteriaEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Melee goal for the bacteria: while the target is within reach it jumps at it and raises the
 * synced jumping flag for the jump animation; out of reach, or when the goal stops, the flag is
 * cleared.
 */
public class BacteriaJumpAttackGoal extends MeleeAttackGoal {
    private final LatexBacteriaEntity bacteria;

    public BacteriaJumpAttackGoal(LatexBacteriaEntity bacteria, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(bacteria, speedModifier, followingTargetEvenIfNotSeen);
        this.bacteria = bacteria;
    }

    @Override
    protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
        if (distToEnemySqr <= this.m_6639_(enemy)) {
            if (this.bacteria.m_20096_()) {
                this.bacteria.m_21569_().m_24901_();
            }
            this.bacteria.m_6862_(true);
        } else {
            this.bacteria.m_6862_(false);
        }
        super.m_6739_(enemy, distToEnemySqr);
    }

    @Override
    public void m_8041_() {
        this.bacteria.m_6862_(false);
        super.m_8041_();
    }
}
