// Stand-in for Minecraft's FlyingMob: a flying mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class FlyingMob extends Mob {
    protected FlyingMob(EntityType<? extends FlyingMob> type, Level level) {
        super(type, level);
    }

    /**
     * A flying mob is not pulled down: its input pushes it through the air (harder on the
     * ground), and drag slows it, more in water.
     */
    @Override
    public void m_7023_(net.minecraft.world.phys.Vec3 input) {
        float drag = isInWater() ? 0.8F : onGround() ? 0.6F * 0.91F : 0.91F;
        float accel = onGround() ? getSpeed() * (0.16277137F / (drag * drag * drag)) : 0.02F;
        moveRelative(accel, input);
        move(MoverType.SELF, getDeltaMovement());
        setDeltaMovement(getDeltaMovement().scale(drag));
    }

    /** Flies straight at the wanted position (no walking, no jumping), turning to face its way. */
    protected static class StraightFlightControl extends net.minecraft.world.entity.ai.control.MoveControl {
        private final double push;

        public StraightFlightControl(FlyingMob mob, double push) {
            super(mob);
            this.push = push;
        }

        @Override
        public void m_8126_() {
            if (f_24981_ != operation) operation = f_24981_;
            if (operation != Operation.MOVE_TO) return;
            net.minecraft.world.phys.Vec3 way = new net.minecraft.world.phys.Vec3(f_24975_ - mob.getX(), f_24976_ - mob.getY(), f_24977_ - mob.getZ());
            double length = way.length();
            if (length < 1.0 || !canReach(way, length)) {
                setOperation(Operation.WAIT);
                return;
            }
            mob.setDeltaMovement(mob.getDeltaMovement().add(way.scale(push / length)));
            net.minecraft.world.phys.Vec3 d = mob.getDeltaMovement();
            mob.setYRot((float) (-net.minecraft.util.Mth.atan2(d.x, d.z) * net.minecraft.util.Mth.RAD_TO_DEG));
        }

        /** Whether its body fits all along the straight way (checked a block at a time). */
        private boolean canReach(net.minecraft.world.phys.Vec3 way, double length) {
            net.minecraft.world.phys.AABB box = mob.getBoundingBox();
            net.minecraft.world.phys.Vec3 step = way.scale(1.0 / length);
            for (int i = 1; i <= (int) length; i++) {
                box = box.move(step);
                if (!mob.level().noCollision(mob, box)) return false;
            }
            return true;
        }
    }
}
