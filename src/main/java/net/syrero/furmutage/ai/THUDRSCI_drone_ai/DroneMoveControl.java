/*
 * Steers the drone in three dimensions each tick. When a MOVE_TO request is pending, it turns the
 * body yaw toward the wanted point and tilts the pitch toward it. It then splits the speed into
 * forward and vertical input based on that pitch. The request is consumed on the tick it is read,
 * so whatever issues moves must request again every tick to keep the drone going; otherwise all
 * input is zeroed. halt() gives callers the same stop on demand.
 */
package net.syrero.furmutage.ai.THUDRSCI_drone_ai;

import net.syrero.furmutage.entity.custom.THUDRSCIDroneEntity;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

public class DroneMoveControl extends MoveControl {
    private final THUDRSCIDroneEntity drone;
    private float speedMultiplier = 0.1F;

    public DroneMoveControl(THUDRSCIDroneEntity mob) {
        super(mob);
        this.drone = mob;
    }

    /**
     * Drops any pending MOVE_TO request and zeroes the drone's forward and vertical input, so it
     * stops steering until a new target is set.
     */
    public void halt() {
        this.f_24981_ = MoveControl.Operation.WAIT;
        this.drone.m_21564_(0.0F);
        this.drone.m_21567_(0.0F);
    }

    @Override
    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
            // The request is consumed at once. Without a fresh move request next tick, the outer
            // else branch zeroes the input.
            this.f_24981_ = MoveControl.Operation.WAIT;

            double deltaX = this.f_24975_ - this.drone.m_20185_();
            double deltaY = this.f_24976_ - this.drone.m_20186_();
            double deltaZ = this.f_24977_ - this.drone.m_20189_();

            double total_delta = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

            // This is a squared distance, about 0.0005 blocks. Closer than that, the drone stops
            // instead of deriving angles from a near-zero vector.
            if (total_delta < (double) 2.5000003E-7F) {
                this.drone.m_21564_(0.0F);
                this.drone.m_21567_(0.0F);
                return;
            }

            // atan2(z, x) gives the heading in degrees, and subtracting 90 converts it to
            // Minecraft yaw, where 0 faces +z. The body turns at most 90 degrees per tick toward
            // it.
            float targetYaw = (float) (Mth.m_14136_(deltaZ, deltaX) * (double) (180F / (float) Math.PI)) - 90.0F;
            this.drone.m_146922_(this.m_24991_(this.drone.m_146908_(), targetYaw, 90.0F));

            // Navigation's speed factor times the movement-speed attribute, e.g. 1.0 × 0.3 = 0.3.
            float speed = (float) (this.f_24978_ * this.drone.m_21133_(Attributes.f_22279_));

            if (this.drone.m_20069_()) {
                // In water the speed is scaled by 0.02, a fifth of the 0.1 used in air.
                this.drone.m_7910_(speed * 0.02F);

                // Negated because pitch is negative when looking up. A target straight above gives
                // atan2 = 90 and pitch -90, which is then clamped to -85.
                float verticalSpeed = -(float) (Mth.m_14136_(deltaY, Math.sqrt(deltaX * deltaX + deltaZ * deltaZ)) * (double) (180F / (float) Math.PI));
                verticalSpeed = Mth.m_14036_(Mth.m_14177_(verticalSpeed), -85.0F, 85.0F);
                // Pitch moves at most 5 degrees per tick toward the goal, so climbs and dives ease
                // in.
                this.drone.m_146926_(this.m_24991_(this.drone.m_146909_(), verticalSpeed, 5.0F));

                float xSpeed = Mth.m_14089_(this.drone.m_146909_() * 0.017453292F);
                float ySpeed = Mth.m_14031_(this.drone.m_146909_() * 0.017453292F);

                // Forward input is cos(pitch) × speed and vertical input is -sin(pitch) × speed.
                // At pitch -85 with speed 0.3, that is about 0.026 forward and 0.299 upward.
                this.drone.f_20902_ = xSpeed * speed;
                this.drone.f_20901_ = -ySpeed * speed;
            } else {
                // The airborne branch repeats the water steering, using the larger speed scale.
                this.drone.m_7910_(speed * 0.1F);


                float verticalSpeed = (float) (Math.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 0.05F);

                verticalSpeed = -(float) (Mth.m_14136_(deltaY, Math.sqrt(deltaX * deltaX + deltaZ * deltaZ)) * (double) (180F / (float) Math.PI));
                verticalSpeed = Mth.m_14036_(Mth.m_14177_(verticalSpeed), -85.0F, 85.0F);
                this.drone.m_146926_(this.m_24991_(this.drone.m_146909_(), verticalSpeed, 5.0F));

                float xSpeed = Mth.m_14089_(this.drone.m_146909_() * 0.017453292F);
                float ySpeed = Mth.m_14031_(this.drone.m_146909_() * 0.017453292F);

                this.drone.f_20902_ = xSpeed * speed;
                this.drone.f_20901_ = -ySpeed * speed;
            }
        } else {
            // With no pending request, inputs are cleared so last tick's values are not reused.
            this.drone.m_21564_(0.0F);
            this.drone.m_21567_(0.0F);
        }
    }
}
