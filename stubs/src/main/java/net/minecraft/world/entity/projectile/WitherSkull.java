// Stand-in for Minecraft's wither skull: hurts what it hits (8, withering the living) and explodes
// (power 1); a dangerous (blue) skull flies slower.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class WitherSkull extends AbstractHurtingProjectile {
    private boolean dangerous;

    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) {
        super(type, level);
    }

    public WitherSkull(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        super(EntityType.WITHER_SKULL, shooter, dx, dy, dz, level);
    }

    @Override
    protected float m_6884_() {
        return isDangerous() ? 0.73F : super.m_6884_();
    }

    public boolean isDangerous() {
        return m_37635_();
    }

    public boolean m_37635_() {
        return dangerous;
    }

    public void setDangerous(boolean value) {
        m_37629_(value);
    }

    public void m_37629_(boolean value) {
        dangerous = value;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (level().isClientSide) return;
        Entity target = result.getEntity();
        Entity owner = getOwner();
        // Always 8 damage and 200 ticks of wither here; Minecraft's skull does 5 magic damage when
        // it has no living owner, heals that owner on a kill, and scales the wither time by
        // difficulty, with none on easy.
        boolean hurt = target.hurt(damageSources().witherSkull(this, owner), 8.0F);
        if (hurt && target instanceof LivingEntity living) living.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 1), owner);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!level().isClientSide) {
            level().explode(this, getX(), getY(), getZ(), 1.0F, false, Level.ExplosionInteraction.MOB);
            discard();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putBoolean("dangerous", dangerous);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        dangerous = tag.getBoolean("dangerous");
    }
}
