/*
 * Moves a gliding ChangedEntity one tick toward an aim point: it picks a velocity capped at the
 * cruise speed, eases the current velocity toward it by a fixed per-tick limit, and moves the
 * entity. It then lets ChangedGlideFlightHelper step over obstacles and keep clearance, and turns
 * yaw and pitch a limited amount toward the aim.
 */
package net.syrero.furmutage.util;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Smooth motion for glide transfurs.
 */
public final class SmoothGlideMotionHelper {

    /** Milk pudding scouting glide speed. */
    public static final double MILK_PUDDING_SCOUT_SPEED = 0.07;

    /** Milk pudding chasing glide speed. */
    public static final double MILK_PUDDING_CHASE_SPEED = 0.09;

    /** Maximum change of velocity per tick. */
    private static final double ACCEL_PER_TICK = 0.0175;

    /** Maximum yaw change per tick, in degrees. */
    private static final float YAW_TURN_SPEED = 10.0f;

    /** Maximum pitch change per tick, in degrees. */
    private static final float PITCH_TURN_SPEED = 8.0f;

    private SmoothGlideMotionHelper() {
    }

    /**
     * Steer toward {@code aim} with capped acceleration and smooth facing.
     */
    public static void applySmoothFlight(
            ChangedEntity entity,
            Vec3 aim,
            double cruiseSpeed,
            @Nullable LivingEntity clearanceTarget
    ) {
        Vec3 delta = aim.subtract(entity.position());
        double distance = delta.length();

        // Within 0.25 blocks the wanted velocity is zero so the glider settles. Otherwise delta is
        // scaled to length cruiseSpeed: at distance 10 and speed 0.09 the scale is 0.009.
        Vec3 desiredVelocity = distance < 0.25
                ? Vec3.ZERO
                : delta.scale(Math.min(cruiseSpeed / distance, 1.0));

        Vec3 motion = smoothToward(entity.getDeltaMovement(), desiredVelocity, ACCEL_PER_TICK);
        entity.setDeltaMovement(motion);
        // The same vector is stored and moved by, so next tick's smoothing starts from the
        // velocity actually used.
        entity.move(MoverType.SELF, motion);

        if (clearanceTarget != null) {
            ChangedGlideFlightHelper.stepUpGlideObstacle(entity, clearanceTarget);
        }

        // Clearance is enforced even with a null target, and only after the step-up.
        ChangedGlideFlightHelper.enforceGlideClearance(entity, clearanceTarget);

        if (distance > 0.05) {
            smoothFace(entity, delta);
        }

        entity.calculateEntityAnimation(false);
    }

    private static Vec3 smoothToward(Vec3 current, Vec3 desired, double maxDelta) {
        Vec3 diff = desired.subtract(current);
        double change = diff.length();
        if (change <= maxDelta) return desired;
        // With current zero and desired 0.09, each tick adds 0.0175, so full speed is reached on
        // the sixth tick.
        return current.add(diff.scale(maxDelta / change));
    }

    /**
     * Turns gradually toward the movement direction instead of snapping yaw and pitch.
     */
    private static void smoothFace(
            ChangedEntity entity,
            Vec3 direction
    ) {
        double horizontal = Math.sqrt(direction.x * direction.x + direction.z * direction.z);
        if (horizontal > 1.0e-5) {
            // Subtracting 90 turns atan2's angle into Minecraft yaw: a direction of +z gives 90 -
            // 90 = 0.
            float targetYaw = (float) (Mth.atan2(direction.z, direction.x) * (180F / (float) Math.PI)) - 90.0f;
            float yaw = rotlerp(entity.getYRot(), targetYaw, YAW_TURN_SPEED);
            entity.setYRot(yaw);
            entity.yBodyRot = yaw;
            entity.yHeadRot = yaw;
        }

        // Straight-up or straight-down movement keeps the current pitch. Otherwise the angle is
        // negated, since negative pitch faces up, and then limited to ±45 degrees.
        float targetPitch = horizontal > 1.0e-5
                ? -(float) (Mth.atan2(direction.y, horizontal) * (180F / (float) Math.PI))
                : entity.getXRot();
        targetPitch = Mth.clamp(Mth.wrapDegrees(targetPitch), -45.0f, 45.0f);
        entity.setXRot(rotlerp(entity.getXRot(), targetPitch, PITCH_TURN_SPEED));
    }

    private static float rotlerp(float current, float target, float maxStep) {
        // Wrapping takes the short way round: from 170 to -170 the delta is 20, so one step of 10
        // gives 180.
        float delta = Mth.wrapDegrees(target - current);
        return current + Mth.clamp(delta, -maxStep, maxStep);
    }
}
