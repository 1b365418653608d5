/*
 * Thrown pipe bomb that explodes where it lands. On any hit the server sets off a small explosion
 * of the mob interaction kind at the impact point, scatters smoke particles around it and removes
 * the projectile; the client side does nothing beyond the inherited hit handling.
 */
package net.syrero.furmutage.entity.projectiles;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class THUDRSCIBreachingPipeBombProjectile extends ThrowableItemProjectile {

    private static final float BASE_PIPE_BOMB_EXPLOSION_RADIUS = 2.5f;
    /**
     * 2.5 halved gives a radius of 1.25, used both for the explosion and for spreading the smoke.
     */
    private static final float EXPLOSION_RADIUS = BASE_PIPE_BOMB_EXPLOSION_RADIUS * 0.5f;

    public THUDRSCIBreachingPipeBombProjectile(EntityType<? extends THUDRSCIBreachingPipeBombProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public THUDRSCIBreachingPipeBombProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.EUGC_BREACHING_PIPE_BOMB_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.EUGC_PIPE_BOMB.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Binding level here also gives spawnSmoke the server level it needs to send particles to
        // clients.
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel level)) {
            return;
        }

        Vec3 impactPos = result.m_82450_();
        // The false argument means the blast places no fire; this projectile is passed as the
        // exploding entity.
        level.m_255391_(this, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, EXPLOSION_RADIUS, false, net.minecraft.world.level.Level.ExplosionInteraction.MOB);
        spawnSmoke(level, impactPos.f_82479_, impactPos.f_82480_, impactPos.f_82481_, EXPLOSION_RADIUS);
        // Removed right after the blast so one bomb explodes only once.
        this.m_146870_();
    }

    private static void spawnSmoke(ServerLevel level, double x, double y, double z, float radius) {
        // At radius 1.25, 40 times 1.25 is 50, above the floor of 24, so 50 puffs are sent; the
        // floor only takes over below a radius of 0.6.
        int count = Math.max(24, (int)(40 * radius));
        for (int i = 0; i < count; i++) {
            // Offsets run from minus to plus radius sideways and from zero to radius upward, so
            // the smoke fills a box sitting on the impact point.
            double ox = (level.f_46441_.m_188500_() - 0.5) * 2 * radius;
            double oy = level.f_46441_.m_188500_() * radius;
            double oz = (level.f_46441_.m_188500_() - 0.5) * 2 * radius;
            level.m_8767_(ParticleTypes.f_123777_, x + ox, y + oy, z + oz, 1, 0.02, 0.1, 0.02, 0.02);
        }
    }
}
