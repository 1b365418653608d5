/*
 * Diamond-tier electrified thorn bat on the shared bat base, which supplies sweepWeapon and
 * applyShock. A hit sweeps, shocks the struck target for 8 and, on a server level, damages and
 * shocks up to 10 further living entities near the attacker, scaled down by distance, before
 * spending 1 point from the stack. A block with nonzero m_60800_ costs 2, and a swing sweeps only
 * while f_20913_ is zero or below.
 */
package net.syrero.furmutage.item.custom.diamond;

import java.util.List;

import net.syrero.furmutage.item.EUGCElectriumWeaponBats;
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

public class ThunderiumThornBat extends EUGCElectriumWeaponBats {

    public ThunderiumThornBat() {
        super(new Item.Properties().m_41503_(800));
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity source) {
        // With a null attacker nothing happens, and the method returns false.
        if (source == null) {
            return false;
        }
            sweepWeapon(source, attackRange());
            applyShock(enemy, 8);
            
            // Only a ServerLevel runs the extra area damage; other levels get the sweep, the shock
            // and the stack cost alone.
            if (source.m_9236_() instanceof ServerLevel serverLevel) {
            // The range is 0.4F widened to double, so this is about 0.8, and the box grows by that
            // much horizontally and by 1.0 vertically.
            double sweepRange = attackRange() * 2.0;
            AABB sweepArea = source.m_20191_().m_82377_(sweepRange, 1.0, sweepRange);
            // Survivors of the filter exclude the attacker and the main target, must pass m_6084_
            // and the attacker's m_6779_, and must return false from m_7307_ for the attacker.
            List<LivingEntity> nearbyEntities = serverLevel.m_6443_(LivingEntity.class, sweepArea, entity -> entity != source && entity != enemy && entity.m_6084_() && !entity.m_7307_(source) && source.m_6779_(entity));
            
            // Limit sweep effects to at most 10 entities
            int maxSweepTargets = Math.min(10, nearbyEntities.size());
            // At most 10 are hit, taken from the front of the list m_6443_ returns.
            for (int i = 0; i < maxSweepTargets; i++) {
                LivingEntity target = nearbyEntities.get(i);
                double distance = source.m_20270_(target);
                // The divisor is about 1.6: a target 0.8 away gets 1 - 0.5 * 0.3 = 0.85, and one
                // 1.6 away gets 0.7.
                float damageMultiplier = 1.0F - (float)(distance / (sweepRange * 2.0)) * 0.3F;
                float sweepDamage = (float)(attackDamage() * damageMultiplier);
                // The damage source comes from the attacker, and each target is then shocked for
                // 8.
                target.m_6469_(source.m_269291_().m_269333_(source), sweepDamage);
                applyShock(target, 8);
            }
        
        }
        itemStack.m_41622_(1, source, (entity) -> {entity.m_21166_(EquipmentSlot.MAINHAND);});
        return true;
    }

    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        return blockState.m_204336_(BlockTags.f_278398_)? 1.5F : 1.0F;
    }

    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity entity) {
        if (blockState.m_60800_(level, blockPos) != 0.0F) {
            itemStack.m_41622_(2, entity, (living) -> {living.m_21166_(EquipmentSlot.MAINHAND);});
        }
        return true;
    }
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if(entity.f_20913_ > 0) {
        return true;
    }
        sweepWeapon(entity, attackRange());
        return(super.onEntitySwing(stack, entity));
    }
    @Override public int attackStun() { return 8; }
	@Override public double attackDamage() { return 8.0F + (double)(Tiers.DIAMOND).m_6631_(); }
	@Override public double attackSpeed() { return -1.8D; }
	/**
	 * This is 0.4F widened to double, between the saber's 0.3 and the mace's 0.5.
	 */
	@Override public double attackRange() { return 0.4000000059604645D; }
	public int m_6473_() { return (Tiers.DIAMOND).m_6601_(); } // Enchantability
}
