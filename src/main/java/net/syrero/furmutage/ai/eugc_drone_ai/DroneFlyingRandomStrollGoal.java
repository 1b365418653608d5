/*
 * Idle wandering for a flying drone. On about one canUse check in ten, it samples up to ten nearby
 * points and keeps the first one whose shifted bounding box is free of collisions. The chosen
 * coordinates are stored in fields between canUse and start, where they are handed to the
 * navigation. The goal stays active until the navigation reports done. Only the MOVE flag is
 * claimed, so a look goal can run alongside.
 */
package net.syrero.furmutage.ai.eugc_drone_ai;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.syrero.furmutage.entity.custom.THUDRSCIDroneEntity;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class DroneFlyingRandomStrollGoal extends Goal {
    private final THUDRSCIDroneEntity drone;
    private double wantedX;
    private double wantedY;
    private double wantedZ;
    private final double speedModifier;

    public DroneFlyingRandomStrollGoal(THUDRSCIDroneEntity mob, double speedModifier) {
        this.drone = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // nextInt(10) is 0 one time in ten, which spaces out wander attempts.
        if (this.drone.m_217043_().m_188503_(10) != 0) {
            return false;
        } else {
            Vec3 vec3 = DroneFlyingRandomStrollGoal.this.getRandomPos();
            if (vec3 == null) {
                return false;
            } else {
                this.wantedX = vec3.f_82479_;
                this.wantedY = vec3.f_82480_;
                this.wantedZ = vec3.f_82481_;
                return true;
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return !this.drone.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.drone.m_21573_().m_26519_(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
    }

    @Nullable
    private Vec3 getRandomPos() {
        RandomSource randomSource = this.drone.m_217043_();

        double currentX = this.drone.m_20185_();
        double currentY = this.drone.m_20186_();
        double currentZ = this.drone.m_20189_();

        // Each try offsets x and z by -10 to 9 and y by -3 to 2 from the current position.
        for (int i = 0; i < 10; ++i) {
            double x = currentX + (randomSource.m_188503_(20) - 10);
            double y = currentY + (randomSource.m_188503_(6) - 3);
            double z = currentZ + (randomSource.m_188503_(20) - 10);


            // Of the possible y offsets, only -3 fails this check, so accepted points lie from 2
            // below to 2 above the drone.
            if (y < currentY - 2 || y > currentY + 4) {
                continue;
            }


            Vec3 potentialPos = new Vec3(x, y, z);

            // The current bounding box is moved by the offset to the candidate and tested for
            // collisions in the level. The first clear spot wins.
            if (this.drone.m_9236_().m_45756_(this.drone, this.drone.m_20191_().m_82383_(potentialPos.m_82546_(this.drone.m_20182_())))) {
                return potentialPos;
            }
        }

        // All ten tries failed, so canUse returns false and a later check tries again.
        return null;
    }
}
