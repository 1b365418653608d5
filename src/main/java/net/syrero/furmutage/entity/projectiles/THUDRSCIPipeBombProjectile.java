/*
 * Thrown pipe bomb whose hit handler, on the server only, leaves a lingering effect cloud at the
 * hit location and sets off a small explosion there with no block interaction. It then scatters
 * smoke over the cloud's area and discards itself. The cloud applies two effects for 200 ticks
 * each and shrinks to nothing over its 600-tick life.
 */
package net.syrero.furmutage.entity.projectiles;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class THUDRSCIPipeBombProjectile extends ThrowableItemProjectile {

    /**
     * Cloud life in ticks; the hit handler divides the cloud radius by it to get the shrink rate.
     */
    private static final int CLOUD_DURATION_TICKS = 600;
    private static final int EFFECT_DURATION_TICKS = 200;
    private static final float CLOUD_RADIUS = 4.0f;
    private static final float EXPLOSION_RADIUS = 2.5f;

    public THUDRSCIPipeBombProjectile(EntityType<? extends THUDRSCIPipeBombProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public THUDRSCIPipeBombProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.EUGC_PIPE_BOMB_PROJECTILE.get(), shooter, level);
    }

    public THUDRSCIPipeBombProjectile(Level level, double x, double y, double z) {
        super(ModEntities.EUGC_PIPE_BOMB_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.EUGC_PIPE_BOMB.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel level)) {
            return;
        }

        // Uses the hit location rather than the projectile's own position, unlike the explosive
        // grenade, which blasts where the projectile is.
        Vec3 impactPos = result.m_82450_();
        AreaEffectCloud cloud = new AreaEffectCloud(level, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_);
        cloud.m_19712_(CLOUD_RADIUS);
        cloud.m_19732_(0.0f);
        cloud.m_19740_(10);
        cloud.m_19734_(CLOUD_DURATION_TICKS);
        // Reads back the radius and duration so the radius drops by radius/duration each tick and
        // reaches zero as the cloud ends: 4 / 600 gives about 0.0067 per tick.
        cloud.m_19738_(-cloud.m_19743_() / (float) cloud.m_19748_());
        // Both effects last 200 ticks; this one has amplifier 2 and the next has amplifier 1.
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION_TICKS, 2, false, true, true));
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19613_, EFFECT_DURATION_TICKS, 1, false, true, true));
        level.m_7967_(cloud);

        level.m_255391_(this, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, EXPLOSION_RADIUS, false, Level.ExplosionInteraction.NONE);
        // The smoke spreads over CLOUD_RADIUS rather than the smaller blast radius, so it marks
        // the area the cloud covers.
        spawnCampfireSmoke(level, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, CLOUD_RADIUS);
        this.m_146870_();
    }

    private static void spawnCampfireSmoke(ServerLevel level, double x, double y, double z, float radius) {
        // Uses 80 particles, fewer than the explosive grenade's 150; offsets span plus or minus
        // radius on x and z and from zero to radius upward.
        for (int i = 0; i < 80; i++) {
            double ox = (level.f_46441_.m_188500_() - 0.5) * 2 * radius;
            double oy = level.f_46441_.m_188500_() * radius;
            double oz = (level.f_46441_.m_188500_() - 0.5) * 2 * radius;
            level.m_8767_(ParticleTypes.f_123777_, x + ox, y + oy, z + oz, 1, 0.02, 0.1, 0.02, 0.02);
        }
    }
}
