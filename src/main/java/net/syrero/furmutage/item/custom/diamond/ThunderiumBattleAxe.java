/*
 * Diamond-tier electrified axe built on the shared axe base, which supplies sweepWeapon and
 * applyShock. A hit sweeps around the attacker, shocks the struck target for 8 and spends 1 point
 * from the stack, and a block with nonzero m_60800_ costs 2. A swing sweeps only while the
 * entity's f_20913_ is zero or below, then defers to the base handler. The stat accessors feed the
 * base, with damage offset by the diamond tier's m_6631_.
 */
package net.syrero.furmutage.item.custom.diamond;

import net.syrero.furmutage.item.EUGCElectriumWeaponAxes;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ThunderiumBattleAxe extends EUGCElectriumWeaponAxes {
   
    public ThunderiumBattleAxe() {
        // 900 goes to the properties builder, higher than the mace and bat (800) and saber (700).
        super(new Item.Properties().m_41503_(900));
    }
    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity source) {
            // The sweep runs before the shock, and the method returns true whatever happens.
            sweepWeapon(source, attackRange());
            applyShock(enemy, 8);
        itemStack.m_41622_(1, source, (entity) -> {entity.m_21166_(EquipmentSlot.MAINHAND);});
        return true;
    }

    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        // Blocks in the f_144280_ tag give 1.5; everything else gives 1.0.
        return blockState.m_204336_(BlockTags.f_144280_)? 1.5F : 1.0F;
    }

    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity entity) {
        // Only a block whose m_60800_ is exactly 0.0 costs nothing; any other value, negative
        // included, costs 2.
        if (blockState.m_60800_(level, blockPos) != 0.0F) {
            itemStack.m_41622_(2, entity, (living) -> {living.m_21166_(EquipmentSlot.MAINHAND);});
        }
        return true;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // A positive f_20913_ returns true at once, skipping both the sweep and the base handler.
        if(entity.f_20913_ > 0) {
        return true;
    }
        sweepWeapon(entity, attackRange());
        return(super.onEntitySwing(stack, entity));
    }
    @Override public int attackStun() { return 8; }
	/**
	 * 11 plus the diamond tier's m_6631_, widened to double.
	 */
	@Override public double attackDamage() { return 11.0F + (double)(Tiers.DIAMOND).m_6631_(); }
	@Override public double attackSpeed() { return -3.4D; }
	/**
	 * This is 0.3F widened to double, so the sweep range is the float value of 0.3.
	 */
	@Override public double attackRange() { return 0.30000001192092896D; }
	public int m_6473_() { return (Tiers.DIAMOND).m_6601_(); } // Enchantability
}
