// Stand-in for Minecraft's move control: turns the mob toward a wanted position and walks it
// there at the wanted speed, jumping onto a block in the way.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }

    protected final Mob mob;
    protected final Mob f_24974_;
    // The wanted position and speed, read by the mod's move controls under these names.
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    protected float strafeForwards, strafeRight;
    protected Operation operation = Operation.WAIT;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
        this.f_24974_ = mob;
    }

    public boolean hasWanted() {
        return operation == Operation.MOVE_TO;
    }

    public double getSpeedModifier() {
        return f_24978_;
    }

    public double getWantedX() {
        return f_24975_;
    }

    public double getWantedY() {
        return f_24976_;
    }

    public double getWantedZ() {
        return f_24977_;
    }

    protected void setOperation(Operation value) {
        operation = value;
        f_24981_ = value;
    }

    public void setWantedPosition(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        if (operation != Operation.JUMPING) setOperation(Operation.MOVE_TO);
    }

    public void strafe(float forwards, float right) {
        setOperation(Operation.STRAFE);
        strafeForwards = forwards;
        strafeRight = right;
        f_24978_ = 0.25;
    }

    public void tick() {
        m_8126_();
    }

    public void m_8126_() {
        if (f_24981_ != operation) operation = f_24981_;
        // Unlike Minecraft, strafing here never checks that the ground at the strafe target is
        // walkable.
        if (operation == Operation.STRAFE) {
            float speed = (float) (f_24978_ * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
            mob.setSpeed(speed);
            mob.setZza(strafeForwards);
            mob.setXxa(strafeRight);
            setOperation(Operation.WAIT);
        } else if (operation == Operation.MOVE_TO) {
            setOperation(Operation.WAIT);
            double dx = f_24975_ - mob.getX(), dz = f_24977_ - mob.getZ(), dy = f_24976_ - mob.getY();
            double d2 = dx * dx + dy * dy + dz * dz;
            if (d2 < 2.5E-7) {
                mob.setZza(0.0F);
                return;
            }
            float yaw = (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F;
            mob.setYRot(rotlerp(mob.getYRot(), yaw, 90.0F));
            mob.setSpeed((float) (f_24978_ * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
            // Minecraft also jumps when a block shape taller than the mob's feet stands in its way
            // (doors and fences excepted); here only this height and distance test can start a
            // jump.
            if (dy > mob.maxUpStep() && dx * dx + dz * dz < Math.max(1.0F, mob.getBbWidth())) {
                mob.getJumpControl().jump();
                setOperation(Operation.JUMPING);
            }
        } else if (operation == Operation.JUMPING) {
            mob.setSpeed((float) (f_24978_ * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
            if (mob.onGround()) setOperation(Operation.WAIT);
        } else {
            mob.setZza(0.0F);
        }
    }

    protected float rotlerp(float from, float to, float max) {
        return m_24991_(from, to, max);
    }

    protected float m_24991_(float from, float to, float max) {
        float f = Mth.wrapDegrees(to - from);
        f = Mth.clamp(f, -max, max);
        float r = from + f;
        if (r < 0.0F) r += 360.0F;
        else if (r > 360.0F) r -= 360.0F;
        return r;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        setWantedPosition(x, y, z, speed);
    }
}
