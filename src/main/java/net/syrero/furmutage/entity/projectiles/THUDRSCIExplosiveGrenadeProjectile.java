/*
 * Thrown grenade whose hit handler works on the server only. It sets off a radius 4 explosion at
 * the projectile's own position with no block interaction, and scatters 150 smoke particles around
 * that point. It then launches six shock grenades from the same point and discards itself. Each
 * child runs its own hit handling when it lands, bringing its own blast and effect cloud.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class THUDRSCIExplosiveGrenadeProjectile extends ThrowableItemProjectile {
    /**
     * Set only by the shooter constructor, so it stays null for the other two.
     */
    private LivingEntity owner;

    public THUDRSCIExplosiveGrenadeProjectile(EntityType<? extends THUDRSCIExplosiveGrenadeProjectile> type, Level level) {
        super(type, level);
    }

    public THUDRSCIExplosiveGrenadeProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.EUGC_EXPLOSIVE_GRENADE_PROJECTILE.get(), shooter, level);
        this.owner = shooter;
    }

    public THUDRSCIExplosiveGrenadeProjectile(Level level, double x, double y, double z) {
        super(ModEntities.EUGC_EXPLOSIVE_GRENADE_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.EUGC_EXPLOSIVE_GRENADE.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The superclass hit handling runs on both sides, but the blast and the spawns happen only
        // on the server; the pattern also binds level for the rest of the method.
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel level)) {
            return;
        }

        double ox = m_20185_();
        double oy = m_20186_();
        double oz = m_20189_();
        float explosionRadius = 4.0f;
        level.m_255391_(this, ox, oy, oz, explosionRadius, false, Level.ExplosionInteraction.NONE);
        spawnCampfireSmoke(level, ox, oy, oz, explosionRadius);

        // Each child gets a random direction whose vertical part is scaled by 0.3 and raised by
        // 0.1, so the spread is flatter and leans upward. The direction is then rescaled to length
        // 0.4; for example, raw (1, 0.1, 0) has length about 1.005 and becomes about (0.398,
        // 0.040, 0).
        for (int i = 0; i < 6; i++) {
            THUDRSCIShockGrenadeProjectile shock = new THUDRSCIShockGrenadeProjectile(level, ox, oy, oz);
            shock.m_37446_(new ItemStack((ItemLike) ModItems.EUGC_SHOCK_GRENADE.get()));
            double vx = level.f_46441_.m_188583_();
            double vy = level.f_46441_.m_188583_() * 0.3 + 0.1;
            double vz = level.f_46441_.m_188583_();
            double speed = 0.4;
            double len = Math.sqrt(vx * vx + vy * vy + vz * vz);
            // Guards the division; a zero vector is left as it is, so that child would start at
            // rest.
            if (len > 0) {
                vx = (vx / len) * speed;
                vy = (vy / len) * speed;
                vz = (vz / len) * speed;
            }
            shock.m_20334_(vx, vy, vz);
            level.m_7967_(shock);
        }
        this.m_146870_();
    }

    private static void spawnCampfireSmoke(ServerLevel level, double x, double y, double z, float radius) {
        for (int i = 0; i < 150; i++) {
            // For a random value in [0, 1), x and z land up to radius on either side and y only
            // above the centre, so with radius 4 the smoke fills an 8 by 4 by 8 box.
            double ox = (level.f_46441_.m_188500_() - 0.5) * 2.0D * radius;
            double oy = level.f_46441_.m_188500_() * radius;
            double oz = (level.f_46441_.m_188500_() - 0.5) * 2.0D * radius;
            level.m_8767_(ParticleTypes.f_123777_, x + ox, y + oy, z + oz, 1, 0.02, 0.1, 0.02, 0.02);
        }
    }
}
