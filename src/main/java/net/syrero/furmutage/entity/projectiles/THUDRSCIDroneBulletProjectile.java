/*
 * Drone bullet that deals a small thrown-projectile hit to living targets and bursts into
 * particles where it stops. The inherited hit handling passes entity hits to the damage step
 * first, then the hit step shows the particles and discards the bullet, all on the server only.
 */
package net.syrero.furmutage.entity.projectiles;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.THUDRSCIDroneEntity;
import net.syrero.furmutage.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class THUDRSCIDroneBulletProjectile extends ThrowableItemProjectile{
    public THUDRSCIDroneBulletProjectile(EntityType<? extends THUDRSCIDroneBulletProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public THUDRSCIDroneBulletProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.EUGC_DRONE_BULLET_PROJECTILE.get(), shooter, level);
    }

    /**
     * Built with no owner, so its hits deal no damage, since the damage step needs a living owner.
     */
    public THUDRSCIDroneBulletProjectile(Level level, double x, double y, double z) {
        super(ModEntities.EUGC_DRONE_BULLET_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.EUGC_DRONE_BULLET.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (m_9236_().f_46443_) {
            return;
        }
        // No damage is dealt when the owner is gone or is not a living entity.
        if (result.m_82443_() instanceof LivingEntity livingEntity && m_19749_() instanceof LivingEntity owner) {
            // Drones are never hurt by these bullets, the shooting drone included.
            if (livingEntity instanceof THUDRSCIDroneEntity) {
                return;
            }
            // 3.0 damage is one and a half hearts; the damage source records both the bullet and
            // its owner.
            livingEntity.m_6469_(m_9236_().m_269111_().m_269299_(this, owner), 3.0f);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The super call runs the entity-hit step above before the particles and removal below.
        super.m_6532_(result);
        if (m_9236_().f_46443_) {
            return;
        }
        // Both particles get zero velocity, so they appear in place at the bullet's position. They
        // are sent to the clients nearby, as a server level draws none itself.
        ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123762_, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0, 0, 0);
        ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123797_, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0, 0, 0);
        // Discarding on any hit, entity or block, makes each bullet strike only once.
        this.m_146870_();
    }
}
