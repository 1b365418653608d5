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
}
