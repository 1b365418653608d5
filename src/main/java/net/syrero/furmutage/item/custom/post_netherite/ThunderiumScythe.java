/*
 * Defines a scythe item whose hit handler m_7579_ calls the inherited sweepWeapon and applyShock.
 * On a ServerLevel it then spreads distance-scaled damage and a shock to up to ten nearby living
 * entities, and charges the stack one point. Its shape matches ThunderiumDoomSaber; only the
 * values passed in construction and returned by attackStun, attackDamage and attackSpeed differ.
 * attackRange drives both the sweepWeapon call and the size of the area box, so changing it
 * changes both the sweep and the falloff.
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

public class ThunderiumScythe extends EUGCElectriumWeaponSwords {

    public ThunderiumScythe() {
        super(new Item.Properties().m_41503_(400));
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity source) {
        // Without a source the method returns false immediately, so no shock, area damage or
        // charge happens.
        if (source == null) {
            return false;
        }
        this.sweepWeapon(source, attackRange());
        this.applyShock(enemy, 8);
        if (source.m_9236_() instanceof ServerLevel serverLevel) {
            double sweepRange = attackRange() * 2;
            AABB sweepArea = source.m_20191_().m_82377_(sweepRange, 1.0, sweepRange);
            // The filter drops the source, the directly hit enemy, and any entity failing m_6084_
            // or source.m_6779_ or passing m_7307_(source).
            List<LivingEntity> nearbyEntities = serverLevel.m_6443_(LivingEntity.class, sweepArea, entity -> entity != source && entity != enemy && entity.m_6084_() && !entity.m_7307_(source) && source.m_6779_(entity));
            int maxSweepTargets = Math.min(10, nearbyEntities.size());
            for (int i = 0; i < maxSweepTargets; i++) {
                LivingEntity target = nearbyEntities.get(i);
                double distance = source.m_20270_(target);
                // With attackRange 0.8 the divisor is about 3.2, so a target 1.6 away takes 0.85
                // of attackDamage and one touching the source takes the full amount.
                float damageMultiplier = 1.0f - (float)(distance / (sweepRange * 2)) * 0.3f;
                float sweepDamage = (float)(attackDamage() * damageMultiplier);
                // Each sweep target is also shocked with the same strength of 8 used on the main
                // enemy.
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
        // Charges two only when m_60800_ is nonzero for the block; zero-valued blocks cost
        // nothing.
        if (blockState.m_60800_(level, blockPos) != 0.0f) {
            itemStack.m_41622_(2, entity, living -> living.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }



    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // A positive f_20913_ ends the swing early with true, so no sweep runs and super is not
        // consulted.
        if (entity.f_20913_ > 0) {
            return true;
        }
        this.sweepWeapon(entity, attackRange());
        return super.onEntitySwing(stack, entity);
    }

    @Override
    public int attackStun() {
        return 8;
    }

    @Override
    public double attackDamage() {
        return 7.0F + Tiers.NETHERITE.m_6631_();
    }

    @Override
    public double attackSpeed() {
        return -1.4;
    }

    @Override
    public double attackRange() {
        return 0.8f;
    }

    public int m_6473_() {
        return Tiers.DIAMOND.m_6601_();
    }

}
