// Stand-in for Minecraft's arrow: falls like a throwable, hurts what it hits by its speed times its
// base damage, and sticks (is removed) when it hits a block.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    protected boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    public void setBaseDamage(double value) {
        baseDamage = value;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // An arrow in the ground does nothing more here and is never discarded; Minecraft's arrow
        // despawns after 1200 ticks in the ground and falls again once the block under it is gone.
        if (inGround) return;
        Vec3 motion = getDeltaMovement();
        hitIfAllowed(findHit(motion));
        if (isRemoved() || inGround) return;
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        setDeltaMovement(motion.scale(isInWater() ? 0.6 : 0.99).add(0.0, -0.05, 0.0));
        if (getY() < level().getMinBuildHeight() - 64) discard();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.getEntity();
        int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
        Entity owner = getOwner();
        if (target.hurt(damageSources().arrow(this, owner), damage)) {
            if (target instanceof LivingEntity living) doPostHurtEffects(living);
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
        }
    }

    protected void doPostHurtEffects(LivingEntity target) {
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        inGround = true;
        setDeltaMovement(Vec3.ZERO);
        Vec3 at = result.getLocation();
        setPos(at.x, at.y, at.z);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
    }
}
