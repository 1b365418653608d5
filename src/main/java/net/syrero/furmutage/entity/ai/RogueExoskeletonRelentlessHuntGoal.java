package net.syrero.furmutage.entity.ai;

import java.util.EnumSet;

import net.syrero.furmutage.entity.custom.RogueExoskeletonEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Steers the exoskeleton straight at a target below it and jumps when a sheer drop lies in the
 * way.
 */
public class RogueExoskeletonRelentlessHuntGoal extends Goal {
    private static final double MIN_DROP_HEIGHT = 1.5D;
    private static final double MAX_CHASE_RANGE = 24.0D;
    /**
     * Squared so it can be matched against a squared distance: 24 * 24 = 576.
     */
    private static final double MAX_CHASE_RANGE_SQR = MAX_CHASE_RANGE * MAX_CHASE_RANGE;
    private static final int DROP_COOLDOWN_TICKS = 8;

    private final RogueExoskeletonEntity exoskeleton;
    private int dropCooldown;

    public RogueExoskeletonRelentlessHuntGoal(RogueExoskeletonEntity exoskeleton) {
        this.exoskeleton = exoskeleton;
        // Claiming MOVE and JUMP keeps other goals that use those flags from steering while this
        // one runs.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Continuing reuses this check, so setting the cooldown after a jump ends the goal on the
        // next check. It cannot restart until the count reaches zero.
        if (this.dropCooldown > 0) {
            // Let the cooldown run out even while the goal is not running.
            this.dropCooldown--;
            return false;
        }

        LivingEntity target = this.exoskeleton.m_5448_();
        if (target == null || !target.m_6084_()
                || this.exoskeleton.isBenignInteractionTarget(target)
                || !this.exoskeleton.m_20096_()) {
            return false;
        }
        // Give up on targets beyond the chase range.
        if (this.exoskeleton.m_20280_(target) > MAX_CHASE_RANGE_SQR) {
            return false;
        }

        // Only worth it when the target sits clearly below.
        if (this.exoskeleton.m_20186_() - target.m_20186_() < MIN_DROP_HEIGHT) {
            return false;
        }

        // And only when a sheer drop lies between, so gentle slopes stay walked.
        return this.isCliffTowardTarget(target);
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8037_() {
        // The cooldown is set later in this method, so it is not used up in the tick that sets it.
        if (this.dropCooldown > 0) {
            this.dropCooldown--;
        }

        LivingEntity target = this.exoskeleton.m_5448_();
        // The target can be lost between the start check and this tick.
        if (target == null) {
            return;
        }

        Vec3 toward = target.m_20182_().m_82546_(this.exoskeleton.m_20182_());
        // Only X and Z count, so the height gap never slows the horizontal push. A target 3 east
        // and 4 south gives length 5 and a push of (0.252, 0.336).
        double horizontalLength = Math.sqrt(toward.f_82479_ * toward.f_82479_ + toward.f_82481_ * toward.f_82481_);
        // When the target is almost straight above or below, there is no heading, and dividing
        // would blow up.
        if (horizontalLength < 0.001D) {
            return;
        }

        double forwardX = toward.f_82479_ / horizontalLength;
        double forwardZ = toward.f_82481_ / horizontalLength;

        // Stay locked onto the target and drive straight at it.
        this.exoskeleton.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The vertical component is kept, so falling and jumping are not overwritten.
        this.exoskeleton.m_20334_(forwardX * 0.42D,
                this.exoskeleton.m_20184_().f_82480_, forwardZ * 0.42D);

        // Jump off when a sheer drop lies ahead, then wait a few ticks.
        if (this.isCliffTowardTarget(target)) {
            this.exoskeleton.m_21569_().m_24901_();
            this.dropCooldown = DROP_COOLDOWN_TICKS;
        }
    }

    /** True when standing on solid ground and the block ahead plus the two beneath it are empty. */
    private boolean isCliffTowardTarget(LivingEntity target) {
        Vec3 toward = target.m_20182_().m_82546_(this.exoskeleton.m_20182_());
        double horizontalLength = Math.sqrt(toward.f_82479_ * toward.f_82479_ + toward.f_82481_ * toward.f_82481_);
        if (horizontalLength < 0.001D) {
            return false;
        }

        double forwardX = toward.f_82479_ / horizontalLength;
        double forwardZ = toward.f_82481_ / horizontalLength;

        // Where the feet are and the block just ahead toward the target.
        Level level = this.exoskeleton.m_9236_();
        BlockPos feet = this.exoskeleton.m_20183_();
        // This probes 0.75 blocks along the heading, at body height.
        BlockPos forward = BlockPos.m_274561_(
                this.exoskeleton.m_20185_() + forwardX * 0.75D,
                this.exoskeleton.m_20186_(),
                this.exoskeleton.m_20189_() + forwardZ * 0.75D);

        // Only act from solid ground.
        if (!level.m_8055_(feet.m_7495_()).m_280555_()) {
            return false;
        }

        // The space ahead and the two blocks beneath it must be empty, so we are at
        // the edge of a drop.
        BlockPos dropBase = forward.m_7495_();
        // Three empty blocks stacked means a fall of at least two blocks. A single step down fails
        // this check and is walked.
        return level.m_46859_(forward)
                && level.m_46859_(dropBase)
                && level.m_46859_(dropBase.m_7495_());
    }
}
