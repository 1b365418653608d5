// Stand-in for Minecraft's powered projectile (fireballs, skulls): flies straight, its power added
// to its motion each tick, no gravity, and hits the first thing in its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double xPower;
    public double yPower;
    public double zPower;
    /** The SRG names of the three powers; kept equal to xPower/yPower/zPower each tick. */
    public double f_36813_;
    public double f_36814_;
    public double f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        moveTo(x, y, z, getYRot(), getXRot());
        setPower(dx, dy, dz);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, shooter.getX(), shooter.getY(), shooter.getZ(), dx, dy, dz, level);
        setOwner(shooter);
        setYRot(shooter.getYRot());
        setXRot(shooter.getXRot());
    }

    private void setPower(double dx, double dy, double dz) {
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0) {
            xPower = f_36813_ = dx / d * 0.1;
            yPower = f_36814_ = dy / d * 0.1;
            zPower = f_36815_ = dz / d * 0.1;
        }
    }

    /** Either name may have been written last; the one that differs from the last sync wins. */
    private void syncPowers() {
        if (f_36813_ != xPower || f_36814_ != yPower || f_36815_ != zPower) {
            xPower = f_36813_;
            yPower = f_36814_;
            zPower = f_36815_;
        }
    }

    protected float getInertia() {
        return m_6884_();
    }

    protected float m_6884_() {
        return 0.95F;
    }

    /**
     * This class does not override hurt, so hitting the projectile does not turn it; Minecraft's
     * version overrides hurt to send it off along the attacker's look.
     */
    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        syncPowers();
        Vec3 motion = getDeltaMovement();
        HitResult hit = findHit(motion);
        hitIfAllowed(hit);
        if (isRemoved()) return;
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        float inertia = isInWater() ? 0.8F : getInertia();
        setDeltaMovement(motion.add(xPower, yPower, zPower).scale(inertia));
        if (tickCount > 1200 || getY() < level().getMinBuildHeight() - 64) discard();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        syncPowers();
        tag.putDouble("PowerX", xPower);
        tag.putDouble("PowerY", yPower);
        tag.putDouble("PowerZ", zPower);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        xPower = f_36813_ = tag.getDouble("PowerX");
        yPower = f_36814_ = tag.getDouble("PowerY");
        zPower = f_36815_ = tag.getDouble("PowerZ");
    }
}
