/*
 * Makes a grounded mob leap at its target. m_8036_ caches the target from m_5448_ and checks every
 * start condition, ending with a random roll. m_8056_ then sets the velocity once, using that
 * cached target. The goal keeps running only while m_20096_ is false, and it holds the JUMP and
 * MOVE flags the whole time.
 */
package net.syrero.furmutage.ai.latex_beast_ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Leaps at the target from the ground when it is 2 to 4 blocks away: turns to face it, then is
 * pushed toward it with the given upward speed.
 */
public class ChangedStyleLeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;
    private LivingEntity target;

    public ChangedStyleLeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_20160_()) {
            return false;
        }
        this.target = this.mob.m_5448_();
        if (this.target == null) {
            return false;
        }
        double distanceSqr = this.mob.m_20280_(this.target);
        // These are squared distances, so 4 and 16 mean 2 and 4 blocks. At 3 blocks away the value
        // is 9, so the check passes.
        if (distanceSqr < 4.0D || distanceSqr > 16.0D) {
            return false;
        }
        if (!this.mob.m_20096_()) {
            return false;
        }
        // The roll must come out 0 against m_186073_(5), so a leap starts on only some of the
        // checks that pass.
        return this.mob.m_217043_().m_188503_(m_186073_(5)) == 0;
    }

    @Override
    public boolean m_8045_() {
        // The velocity is applied only once, in m_8056_. This condition just holds the goal's
        // flags until m_20096_ is true again.
        return !this.mob.m_20096_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        Vec3 motion = this.mob.m_20184_();
        Vec3 leap = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0D, this.target.m_20189_() - this.mob.m_20189_());
        // A target straight above or below gives a zero horizontal vector, which cannot be
        // normalised. Leaving it unscaled keeps x and z at 0. Example: a target 3 blocks east
        // gives (3,0,0), which becomes (0.4,0,0) plus 0.2 times the current motion.
        if (leap.m_82556_() > 1.0E-7D) {
            leap = leap.m_82541_().m_82490_(0.4D).m_82549_(motion.m_82490_(0.2D));
        }
        // The vertical speed is always set to yd, whatever the current motion is.
        this.mob.m_20334_(leap.f_82479_, this.yd, leap.f_82481_);
    }
}
