// Stand-in for Minecraft's small fireball (the blaze's): it sets what it hits on fire and hurts it
// (5); it is used up on a hit.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        super(EntityType.SMALL_FIREBALL, shooter, dx, dy, dz, level);
    }

    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) {
        super(EntityType.SMALL_FIREBALL, x, y, z, dx, dy, dz, level);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!level().isClientSide) {
            Entity target = result.getEntity();
            if (!target.fireImmune()) {
                target.setSecondsOnFire(5);
                target.hurt(damageSources().fireball(this, getOwner()), 5.0F);
            }
        }
    }

    /**
     * No fire is placed on a block hit here; Minecraft's small fireball lights the block face it
     * hits when its owner may grief.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!level().isClientSide) discard();
    }
}
