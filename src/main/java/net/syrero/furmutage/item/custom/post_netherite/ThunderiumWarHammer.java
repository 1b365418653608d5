/*
 * Defines a war hammer item on the EUGCElectriumWeaponAxes base whose hit handler m_7579_ calls
 * sweepWeapon and applyShock. On a ServerLevel it then deals distance-scaled damage plus a shock
 * to up to ten extra living entities near the attacker, and charges the stack. Because attackRange
 * is only 0.3, the area box and the falloff distance are much tighter than in the sword-based
 * items. m_8102_ checks a different block tag from those items, and m_6473_ reads from Tiers.GOLD.
 */
package net.syrero.furmutage.item.custom.post_netherite;

import java.util.List;

import net.syrero.furmutage.item.EUGCElectriumWeaponAxes;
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

public class ThunderiumWarHammer extends EUGCElectriumWeaponAxes {

    public ThunderiumWarHammer() {
        super(new Item.Properties().m_41503_(700));
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity source) {
        // A null source returns false before sweeping or charging the stack.
        if (source == null) {
            return false;
        }
        this.sweepWeapon(source, attackRange());
        this.applyShock(enemy, 8);
        if (source.m_9236_() instanceof ServerLevel serverLevel) {
            // With attackRange 0.3 this is about 0.6, and the falloff divisor below becomes about
            // 1.2.
            double sweepRange = this.attackRange() * 2.0;
            AABB sweepArea = source.m_20191_().m_82377_(sweepRange, 1.0, sweepRange);
            // Excludes the source and the direct enemy, and keeps only entities passing m_6084_
            // and source.m_6779_ while failing m_7307_(source).
            List<LivingEntity> nearbyEntities = serverLevel.m_6443_(LivingEntity.class, sweepArea, entity -> entity != source && entity != enemy && entity.m_6084_() && !entity.m_7307_(source) && source.m_6779_(entity));
            // Caps area hits at ten, taken in list order; fewer entities simply mean fewer
            // iterations.
            int maxSweepTargets = Math.min(10, nearbyEntities.size());
            for (int i = 0; i < maxSweepTargets; ++i) {
                LivingEntity target = nearbyEntities.get(i);
                double distance = source.m_20270_(target);
                // Worked example: at distance 0.6 the factor is 1 - 0.6/1.2 × 0.3 = 0.85, and at
                // distance 0 it is 1.0.
                float damageMultiplier = 1.0f - (float)(distance / (sweepRange * 2.0)) * 0.3f;
                float sweepDamage = (float)(this.attackDamage() * damageMultiplier);
                target.m_6469_(source.m_269291_().m_269333_(source), sweepDamage);
                applyShock(target, 8);
            }
        }
        itemStack.m_41622_(1, source, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        // The 1.5 factor applies only to blocks in BlockTags.f_144280_; every other block gets
        // 1.0.
        return blockState.m_204336_(BlockTags.f_144280_) ? 1.5f : 1.0f;
    }

    @Override
    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity entity) {
        // Two points are charged unless m_60800_ returns exactly 0, and the method returns true in
        // both cases.
        if (blockState.m_60800_(level, blockPos) != 0.0f) {
            itemStack.m_41622_(2, entity, living -> living.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // When f_20913_ is above zero the swing returns true without sweeping or calling super.
        if (entity.f_20913_ > 0) {
            return true;
        }
        this.sweepWeapon(entity, this.attackRange());
        return super.onEntitySwing(stack, entity);
    }

    @Override
    public int attackStun() {
        return 8;
    }

    @Override
    public double attackDamage() {
        return 10.0F + Tiers.NETHERITE.m_6631_();
    }

    @Override
    public double attackSpeed() {
        return -2.0;
    }

    @Override
    public double attackRange() {
        return 0.3f;
    }

    public int m_6473_() {
        return Tiers.GOLD.m_6601_();
    }
}
