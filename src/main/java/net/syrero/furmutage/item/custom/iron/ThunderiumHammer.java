/*
 * Defines a hammer item on top of EUGCElectriumWeaponAxes that fixes its combat numbers and
 * overrides the base hooks. A hit sweeps around the attacker using attackRange(), shocks the
 * struck target for 8, then calls m_41622_ on the stack with 1. Block breaking calls m_41622_ with
 * 2 unless the block's m_60800_ value is zero. A swing runs the same sweep unless the swinger's
 * f_20913_ is positive. Speed, range and stun are constants, while damage and m_6473_ draw on
 * Tiers.IRON.
 */
package net.syrero.furmutage.item.custom.iron;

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

public class ThunderiumHammer extends EUGCElectriumWeaponAxes {
    /**
     * The only constructor passes properties set with m_41503_(600).
     */
    public ThunderiumHammer() { super(new Item.Properties().m_41503_(600)); }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The order is sweep, then shock, then the stack call, and the method returns true
        // whatever happens.
        sweepWeapon(pAttacker, attackRange());
        applyShock(pTarget,8);
        pStack.m_41622_(1, pAttacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // States in the BlockTags.f_144280_ tag give 1.5 and every other state gives 1.0.
        return pState.m_204336_(BlockTags.f_144280_) ? 1.5F : 1.0F;
    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // A block whose m_60800_ value is exactly zero leaves the stack untouched, and true is
        // returned either way.
        if (pState.m_60800_(pLevel, pPos) != 0.0F) {
            pStack.m_41622_(2, pEntityLiving, (living) -> living.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    // Prevent spamming
    @Override
    public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
        // While f_20913_ is positive the method returns true at once, so neither the sweep nor the
        // superclass call runs.
        if (entity.f_20913_ > 0) {
            return true;
        }
        sweepWeapon(entity, attackRange());
        return super.onEntitySwing(itemstack, entity);
    }

    @Override
    public int attackStun() {
        return 8;
    }

    @Override
    public double attackDamage() {
        // The 6.0F base is added to the IRON tier's m_6631_ value and widened to double.
        return 6.0F + Tiers.IRON.m_6631_();
    }

    @Override
    public double attackSpeed() {
        return -3.0F;
    }

    @Override
    public double attackRange() { return .3F; }

    @Override
    public int m_6473_() {
        return Tiers.IRON.m_6601_();
    }
}
