/*
 * Runs the exoskeleton's laser attack while the target is alive, the battery isn't low, and the
 * target isn't a benign interaction target. Each tick it looks at the target and re-paths every 4
 * to 10 ticks: fast beyond 10 blocks, at 0.6 speed when visible, otherwise stopping. It counts
 * attackTime up from -10, starts the animation and laser sound at 0, and calls performLaserHit
 * once the count reaches getAttackDuration. Losing sight or moving out of range restarts the
 * count.
 */
package net.syrero.furmutage.entity.ai;

import java.util.EnumSet;

import net.syrero.furmutage.entity.custom.RogueExoskeletonEntity;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RogueExoskeletonLaserAttackGoal extends Goal {
    public static final float LASER_RANGE = 12.0F;
    /**
     * Beyond this distance from the target the exoskeleton paths toward it at full speed and holds fire.
     */
    public static final float FOLLOW_DISTANCE = 10.0F;
    /** Slow pursuit speed ratio when in laser range and line of sight. */
    public static final double LASER_MOVE_SPEED_RATIO = 0.6D;

    private static final double LASER_RANGE_SQR = LASER_RANGE * LASER_RANGE;
    private static final double FOLLOW_DISTANCE_SQR = FOLLOW_DISTANCE * FOLLOW_DISTANCE;

    private final RogueExoskeletonEntity exoskeleton;
    private final double speedModifier;
    /**
     * -10 gives a 10-tick wind-up: the count reaches 0, which starts the animation and sound, and
     * then getAttackDuration() triggers the hit.
     */
    private int attackTime = -10;
    private int ticksUntilNextPathRecalculation;

    public RogueExoskeletonLaserAttackGoal(RogueExoskeletonEntity exoskeleton, double speedModifier) {
        this.exoskeleton = exoskeleton;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = exoskeleton.m_5448_();
        return target != null && target.m_6084_() && !exoskeleton.isLowBattery()
                && !exoskeleton.isBenignInteractionTarget(target);
    }

    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        attackTime = -10;
        ticksUntilNextPathRecalculation = 0;
        // Clears any leftover path before this goal starts steering.
        exoskeleton.m_21573_().m_26573_();
        exoskeleton.onMeleeGoalStart();
        exoskeleton.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        exoskeleton.clearAttackAnimation();
        exoskeleton.m_21561_(false);
        attackTime = -10;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = exoskeleton.m_5448_();
        if(target == null) {
            return;
        }

        exoskeleton.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distanceSqr = exoskeleton.m_20280_(target);
        boolean canSee = exoskeleton.m_21574_().m_148306_(target);

        ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
        if(ticksUntilNextPathRecalculation <= 0) {
            // Beyond 10 blocks the mob paths at full speedModifier; visible within 10 blocks it
            // slows to 0.6 times that (1.0 becomes 0.6); hidden within 10 blocks it stops and,
            // with no delay set, decides again next tick.
            if(distanceSqr > FOLLOW_DISTANCE_SQR) {
                exoskeleton.m_21573_().m_5624_(target, speedModifier);
                // nextInt(7) gives 0 to 6, so the next update comes 4 to 10 ticks later.
                ticksUntilNextPathRecalculation = 4 + exoskeleton.m_217043_().m_188503_(7);
            } else if(canSee && distanceSqr <= LASER_RANGE_SQR) {
                exoskeleton.m_21573_().m_5624_(target, speedModifier * LASER_MOVE_SPEED_RATIO);
                ticksUntilNextPathRecalculation = 4 + exoskeleton.m_217043_().m_188503_(7);
            } else {
                exoskeleton.m_21573_().m_26573_();
            }
        }

        if(!canSee || distanceSqr > LASER_RANGE_SQR) {
            attackTime = -10;
            exoskeleton.clearAttackAnimation();
            return;
        }

        // Since 10 is below the 12-block range, the count only advances within 10 blocks and in
        // sight.
        if(distanceSqr > FOLLOW_DISTANCE_SQR) {
            attackTime = -10;
            exoskeleton.clearAttackAnimation();
            return;
        }

        ++attackTime;
        if(attackTime == 0) {
            exoskeleton.beginAttackAnimation(target);
            // A silent exoskeleton still starts the animation; only the sound is skipped.
            if(!exoskeleton.m_20067_()) {
                ChangedSounds.broadcastSound(exoskeleton, ChangedSounds.LASER_FIRE, 1.0F, 1.0F);
            }
        } else if(attackTime >= exoskeleton.getAttackDuration()) {
            exoskeleton.performLaserHit(target);
            exoskeleton.clearAttackAnimation();
            attackTime = -10;
        }
    }
}
