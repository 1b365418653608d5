/*
 * Shock grenade projectile, also spawned six at a time by the explosive grenade through the
 * coordinate constructor. On a hit, on the server only, it drops an effect cloud at the hit
 * location that is larger and longer-lived than the pipe bomb's. It then sets off a radius 4
 * explosion there with no block interaction, spreads smoke over the cloud's 6-block radius and
 * discards itself.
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

public class THUDRSCIShockGrenadeProjectile extends ThrowableItemProjectile {
    private LivingEntity owner;

    private static final int CLOUD_DURATION_TICKS = 800;
    private static final int EFFECT_DURATION_TICKS = 300;
    private static final float CLOUD_RADIUS = 6.0f;
    private static final float EXPLOSION_RADIUS = 4.0f;

    /**
     * Accepts any ThrowableItemProjectile type, a wider bound than the other projectiles' type
     * constructors use.
     */
    public THUDRSCIShockGrenadeProjectile(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public THUDRSCIShockGrenadeProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.EUGC_SHOCK_GRENADE_PROJECTILE.get(), shooter, level);
    }

    /**
     * The explosive grenade uses this constructor to place its children at its blast point.
     */
    public THUDRSCIShockGrenadeProjectile(Level level, double x, double y, double z) {
        super(ModEntities.EUGC_SHOCK_GRENADE_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.EUGC_SHOCK_GRENADE.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel level)) {
            return;
        }

        // Serves as the centre for the cloud, the blast and the smoke alike.
        Vec3 impactPos = result.m_82450_();
        AreaEffectCloud cloud = new AreaEffectCloud(level, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_);
        cloud.m_19712_(CLOUD_RADIUS);
        cloud.m_19732_(0.0f);
        cloud.m_19740_(10);
        cloud.m_19734_(CLOUD_DURATION_TICKS);
        // Shrink rate is 6 / 800 = 0.0075 per tick, so the radius reaches zero when the 800 ticks
        // run out.
        cloud.m_19738_(-cloud.m_19743_() / (float) cloud.m_19748_());
        // Both effects last 300 ticks at amplifier 2, where the pipe bomb gives its second effect
        // amplifier 1.
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19597_, EFFECT_DURATION_TICKS, 2, false, true, true));
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19613_, EFFECT_DURATION_TICKS, 2, false, true, true));
        level.m_7967_(cloud);

        // Blast radius is 4 against the cloud's 6, so the cloud reaches past the blast.
        level.m_255391_(this, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, EXPLOSION_RADIUS, false, Level.ExplosionInteraction.NONE);
        spawnCampfireSmoke(level, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, CLOUD_RADIUS);
        this.m_146870_();
    }

    private static void spawnCampfireSmoke(ServerLevel level, double x, double y, double z, float radius) {
        // The same 80-particle box as the pipe bomb, but with radius 6 it spans 12 by 6 by 12
        // blocks.
        for (int i = 0; i < 80; i++) {
            double ox = (level.f_46441_.m_188500_() - 0.5) * 2 * radius;
            double oy = level.f_46441_.m_188500_() * radius;
            double oz = (level.f_46441_.m_188500_() - 0.5) * 2 * radius;
            level.m_8767_(ParticleTypes.f_123777_, x + ox, y + oy, z + oz, 1, 0.02, 0.1, 0.02, 0.02);
        }
    }
}
