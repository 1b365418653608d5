/*
 * Defines a thrown empty-can projectile. Its hit handler m_6532_ returns right after the
 * superclass call when the level's f_46443_ flag is set. Otherwise it copies the carried stack,
 * plays a clank and deals 1.0 damage to a struck LivingEntity. It then sprays eight can particles
 * and, on 60% of draws, drops the can back into the world before removing itself with m_146870_.
 * The three constructors differ only in how the entity is created: by registered type, from a
 * shooter, or at coordinates.
 */
package net.syrero.furmutage.entity.projectiles;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EmptyCanProjectile extends ThrowableItemProjectile {

    /**
     * Amount passed to m_6469_. Only LivingEntity targets receive it, and block hits deal none.
     */
    private static final float DAMAGE = 1.0F;

    public EmptyCanProjectile(EntityType<? extends EmptyCanProjectile> type, Level level) {
        super(type, level);
    }

    public EmptyCanProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.EMPTY_CAN_PROJECTILE.get(), shooter, level);
    }

    public EmptyCanProjectile(Level level, double x, double y, double z) {
        super(ModEntities.EMPTY_CAN_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.EMPTY_CAN.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        // When the level's f_46443_ flag is set, the method stops after the superclass call, so
        // none of the sound, damage, particle or drop steps below run there.
        if (this.m_9236_().f_46443_) return;
        Level level = this.m_9236_();

        // Capture item BEFORE discarding
        ItemStack canStack = this.m_7846_().m_41777_();
        // If the copied stack reports empty, a fresh single empty-can stack replaces it, so the
        // particles and the dropped item still show a can.
        if (canStack.m_41619_()) {
            canStack = new ItemStack(ModItems.EMPTY_CAN.get());
        }

        // Always play clank
        level.m_6263_(
                null,
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.EMPTY_CAN_HIT.get(),
                SoundSource.NEUTRAL,
                0.4F,
                0.9F + level.m_213780_().m_188501_() * 0.2F
        );

        // Light damage for entity hits
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            // The cast relies on the ENTITY type check just above.
            EntityHitResult entityHit = (EntityHitResult) result;
            if (entityHit.m_82443_() instanceof LivingEntity livingEntity) {
                // The damage source is built from this projectile and m_19749_. A hit on a
                // non-living entity falls through with no damage.
                livingEntity.m_6469_(
                        level.m_269111_().m_269390_(this, this.m_19749_()),
                        DAMAGE
                );
            }
        }

        // Break particles
        if (level instanceof ServerLevel serverLevel) {
            // The particle option carries canStack, so each spawned particle takes the can's item
            // appearance.
            ItemParticleOption particle = new ItemParticleOption(ParticleTypes.f_123752_, canStack);

            // Eight separate spawns of one particle each. Each spawn gets its own offsets, three
            // random draws scaled by 0.08, and a speed value of 0.15.
            for (int i = 0; i < 8; i++) {
                double dx = level.m_213780_().m_188583_() * 0.08;
                double dy = level.m_213780_().m_188583_() * 0.08;
                double dz = level.m_213780_().m_188583_() * 0.08;

                serverLevel.m_8767_(
                        particle,
                        this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        1,
                        dx, dy, dz,
                        0.15
                );
            }
        }

        // 60% chance to drop the can item again
        if (level.m_213780_().m_188501_() < 0.60F) {
            // The drop reuses canStack, so a hit yields at most one can. When the random draw is
            // 0.60 or above, nothing drops.
            ItemEntity itemEntity = new ItemEntity(
                    level,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    canStack
            );
            itemEntity.m_32060_();
            level.m_7967_(itemEntity);
        }

        // Removal runs at the end of every hit that passes the f_46443_ check, whether or not the
        // can dropped.
        this.m_146870_();
    }
}
