// Stand-in for Minecraft's walk animation state: a limb-swing speed eased toward a target and a
// position advanced by it each tick.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** Eases the speed toward the target by the factor and advances the position. */
    public void update(float targetSpeed, float factor) {
        m_267566_(targetSpeed, factor);
    }

    public void m_267566_(float targetSpeed, float factor) {
        speedOld = speed;
        speed += (targetSpeed - speed) * factor;
        position += speed;
    }

    public void setSpeed(float value) {
        speed = value;
    }

    public float speed() {
        return speed;
    }

    public float speed(float partialTick) {
        return speedOld + (speed - speedOld) * partialTick;
    }

    public float position() {
        return position;
    }

    public boolean isMoving() {
        return speed > 1.0E-5F;
    }
}
