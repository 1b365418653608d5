// Stand-in for Minecraft's large fireball (the ghast's): it hurts what it hits (6) and explodes
// with its power, breaking blocks when mob griefing is on.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class LargeFireball extends Fireball {
    /**
     * This class never saves or loads this value; Minecraft's large fireball keeps it in save data
     * as ExplosionPower.
     */
    public int explosionPower = 1;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) {
        super(type, level);
    }

    public LargeFireball(Level level, LivingEntity shooter, double dx, double dy, double dz, int explosionPower) {
        super(EntityType.FIREBALL, shooter, dx, dy, dz, level);
        this.explosionPower = explosionPower;
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!level().isClientSide) {
            boolean griefing = level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
            level().explode(this, getX(), getY(), getZ(), explosionPower, griefing, Level.ExplosionInteraction.MOB);
            discard();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!level().isClientSide) {
            Entity target = result.getEntity();
            target.hurt(damageSources().fireball(this, getOwner()), 6.0F);
        }
    }
}
