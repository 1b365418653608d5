package net.syrero.furmutage.ai.latex_beast_ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * AI goal for the latex beast to leap towards a target at least 2 blocks above it
 */
public class ChangedEntityImprovedPathfindingGoal extends Goal {
    private final PathfinderMob mob;
    private LivingEntity target;
    
    // Configuration constants
    private static final double MIN_HEIGHT_ABOVE = 2.0;  // Minimum 2 blocks above required
    private static final double MAX_HEIGHT_ABOVE = 6.0;  // Maximum height for jump calculation (capped)
    private static final double MAX_HORIZONTAL_DISTANCE = 2.0; // Maximum horizontal distance for jumping
    /**
     * Squared so it can be compared with dx*dx + dz*dz without a square root. A 2-block limit
     * gives 4.0.
     */
    private static final double MAX_HORIZONTAL_DISTANCE_SQR = MAX_HORIZONTAL_DISTANCE * MAX_HORIZONTAL_DISTANCE;

    private int jumpCooldown;
    private static final int JUMP_COOLDOWN_MIN = 50;  // Minimum ticks between jumps
    private static final int JUMP_COOLDOWN_MAX = 100; // Maximum ticks between jumps

    public ChangedEntityImprovedPathfindingGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
        // Start with a random cooldown
        this.jumpCooldown = JUMP_COOLDOWN_MIN + this.mob.m_217043_().m_188503_(JUMP_COOLDOWN_MAX - JUMP_COOLDOWN_MIN + 1);
    }


    @Override
    public boolean m_8036_() {
        this.target = this.mob.m_5448_();
        return this.target != null && target.m_6084_()
                && mob.m_20096_()
                && ChangedEntityImprovedPathfindingGoal.shouldLeapAtElevatedTarget(this.mob, this.target);
    }


    @Override
    public boolean m_8045_() {
        // Continuing repeats the full start check, and that check re-reads the target, so the goal
        // ends once any start condition stops holding.
        return m_8036_();
    }


    @Override
    public void m_8056_() {
        // Nothing to set up; leaping is handled in tick
    }


    @Override
    public void m_8041_() {
        this.target = null;
    }


    @Override
    public void m_8037_() {
        // Manage jump cooldown
        if (target == null || !target.m_6084_()) {
            return;
        }
        // The cooldown counts down only while a live target is held. It is not reset when the goal
        // stops, so the remaining ticks carry over to the next run.
        if (jumpCooldown > 0) {
            jumpCooldown--;
            return;
        }

        // Check if we should make a leap
        if (mob.m_20096_() && shouldLeapAtElevatedTarget(mob, target)) {
            performLeapTowardsElevatedTarget();
            // Reset cooldown with some randomness for irregular jumping
            jumpCooldown = JUMP_COOLDOWN_MIN + mob.m_217043_().m_188503_(JUMP_COOLDOWN_MAX - JUMP_COOLDOWN_MIN + 1);
        }
    }


    /**
     * Leaps need the target within 2 blocks horizontally and 2 to 6 blocks higher, both ends
     * inclusive. For example, 1.5 across and 3 up qualifies, but 3 up at 2.5 across does not.
     */
    private static boolean shouldLeapAtElevatedTarget(PathfinderMob mob, LivingEntity target) {
        // Check horizontal distance first
        double dx = target.m_20185_() - mob.m_20185_();
        double dz = target.m_20189_() - mob.m_20189_();
        double horizontalDistanceSquared = dx * dx + dz * dz;

        if (horizontalDistanceSquared > MAX_HORIZONTAL_DISTANCE_SQR) {

            return false;
        }

        double heightDifference = target.m_20186_() - mob.m_20186_();

        return heightDifference >= MIN_HEIGHT_ABOVE && heightDifference <= MAX_HEIGHT_ABOVE;
    }

    private void performLeapTowardsElevatedTarget() {
        Vec3 mobPos = this.mob.m_20182_();
        Vec3 targetPos = this.target.m_20182_();

        // Calculate direction towards target (horizontal only)
        Vec3 directionToTarget = new Vec3(
                targetPos.f_82479_ - mobPos.f_82479_,
                0, // No vertical component for direction calculation
                targetPos.f_82481_ - mobPos.f_82481_
        );

        double horizontalDistance = directionToTarget.m_82553_();
        double heightDifference = targetPos.f_82480_ - mobPos.f_82480_;
        
        // Cap height difference for calculation purposes
        double effectiveHeightDifference = Math.min(heightDifference, MAX_HEIGHT_ABOVE);

        // Normalize direction
        if (horizontalDistance > 0.001) {
            directionToTarget = directionToTarget.m_82541_();
        } else {
            directionToTarget = new Vec3(0, 0, 0);
        }

        // Calculate jump power based on actual height difference (capped at MAX_HEIGHT_ABOVE)
        double baseJumpPower = 0.4; // Base jump height
        double heightBonus = effectiveHeightDifference * 0.16; // More height = more jump power
        // A 2-block rise gives 0.4 + 0.32 = 0.72. From 5 blocks up the result reaches 1.2, so
        // higher targets all get the same capped power.
        double jumpHeight = baseJumpPower + heightBonus;

        // Cap the jump height to reasonable limits
        jumpHeight = Math.min(jumpHeight, 1.2);

        // Calculate horizontal momentum based on distance
        double horizontalPower = Math.min(0.5, 0.3 + horizontalDistance * 0.05);
        
        // Ensure minimum forward motion even for short distances
        horizontalPower = Math.max(horizontalPower, 0.2);

        // Create jump vector
        Vec3 jumpVector = new Vec3(
                directionToTarget.f_82479_ * horizontalPower,
                jumpHeight,
                directionToTarget.f_82481_ * horizontalPower
        );

        // Apply the jump
        mob.m_20256_(mob.m_20184_().m_82549_(jumpVector));
        
        // Mark the mob as jumping
        mob.m_6862_(true);
    }
}
