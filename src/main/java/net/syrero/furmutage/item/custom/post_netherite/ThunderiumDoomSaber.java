/*
 * Defines a saber item whose hit handler m_7579_ calls the inherited sweepWeapon and applyShock.
 * On a ServerLevel it then damages and shocks up to ten more living entities around the attacker,
 * and finally charges the stack. The stat overrides feed both this area pass and the
 * EUGCElectriumWeaponSwords base, and attackRange sizes both the sweepWeapon call and the area
 * box. onEntitySwing repeats the sweepWeapon call for plain swings, while m_8102_ and m_6813_ give
 * a block-dependent factor and a per-block charge.
 */
package net.syrero.furmutage.item.custom.post_netherite;

import java.util.List;

import net.syrero.furmutage.item.EUGCElectriumWeaponSwords;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ThunderiumDoomSaber extends EUGCElectriumWeaponSwords {

    public ThunderiumDoomSaber() {
        super(new Item.Properties().m_41503_(800));
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity source) {
        // A null source returns false before any sweep, shock or stack charge, so nothing else in
        // this method runs for an unattributed hit.
        if (source == null) {
            return false;
        }
        this.sweepWeapon(source, attackRange());
        this.applyShock(enemy, 8);
        // The area pass needs a ServerLevel; anywhere else the hit does only the sweep, the shock
        // on enemy and the one-point charge.
        if (source.m_9236_() instanceof ServerLevel serverLevel) {
            double sweepRange = attackRange() * 2;
            AABB sweepArea = source.m_20191_().m_82377_(sweepRange, 1.0, sweepRange);
            // Keeps only entities other than the source and the direct enemy that pass m_6084_,
            // fail m_7307_(source) and pass source.m_6779_, so the main target is never hit twice
            // by this loop.
            List<LivingEntity> nearbyEntities = serverLevel.m_6443_(LivingEntity.class, sweepArea, entity -> entity != source && entity != enemy && entity.m_6084_() && !entity.m_7307_(source) && source.m_6779_(entity));
            // Only the first ten entities in list order are hit; an empty list skips the loop
            // entirely.
            int maxSweepTargets = Math.min(10, nearbyEntities.size());
            for (int i = 0; i < maxSweepTargets; i++) {
                LivingEntity target = nearbyEntities.get(i);
                double distance = source.m_20270_(target);
                // Damage falls off linearly with distance: sweepRange is about 1.6, so the divisor
                // is about 3.2, giving a factor of 1.0 at distance 0 and 0.85 at distance 1.6.
                float damageMultiplier = 1.0f - (float)(distance / (sweepRange * 2)) * 0.3f;
                float sweepDamage = (float)(attackDamage() * damageMultiplier);
                target.m_6469_(source.m_269291_().m_269333_(source), sweepDamage);
                this.applyShock(target, 8);
            }
        }
        itemStack.m_41622_(1, source, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        return blockState.m_204336_(BlockTags.f_278398_) ? 1.5f : 1.0f;
    }

    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity entity) {
        // Blocks for which m_60800_ reports exactly 0 cost nothing; every other block costs two,
        // and true is returned either way.
        if (blockState.m_60800_(level, blockPos) != 0.0f) {
            itemStack.m_41622_(2, entity, living -> living.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }



    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // While f_20913_ is positive the swing returns true at once, skipping both sweepWeapon and
        // the parent's handling.
        if (entity.f_20913_ > 0) {
            return true;
        }
        this.sweepWeapon(entity, attackRange());
        return super.onEntitySwing(stack, entity);
    }

    @Override
    public int attackStun() {
        return 80;
    }

    @Override
    public double attackDamage() {
        return 12.0F + Tiers.NETHERITE.m_6631_();
    }

    @Override
    public double attackSpeed() {
        return -2.0;
    }

    @Override
    public double attackRange() {
        return 0.8f;
    }

    public int m_6473_() {
        return Tiers.DIAMOND.m_6601_();
    }

}
