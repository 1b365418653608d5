// Stand-in for Minecraft's throwable projectile: moves by its motion each tick, slowed by drag and
// pulled down by its gravity, and hits the first thing in its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ(), level);
        setOwner(shooter);
    }

    protected float getGravity() {
        return m_7139_();
    }

    protected float m_7139_() {
        return 0.03F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = getDeltaMovement();
        HitResult hit = findHit(motion);
        hitIfAllowed(hit);
        if (isRemoved()) return;
        // Unlike the game's tick, this one never turns the projectile's rotation toward its
        // motion, spawns no water bubbles and checks no blocks it passes inside.
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        float drag = isInWater() ? 0.8F : 0.99F;
        Vec3 slowed = motion.scale(drag);
        if (!isNoGravity()) slowed = slowed.add(0.0, -getGravity(), 0.0);
        setDeltaMovement(slowed);
        if (getY() < level().getMinBuildHeight() - 64) discard();
    }
}
