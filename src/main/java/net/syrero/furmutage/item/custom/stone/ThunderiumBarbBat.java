/*
 * Defines a bat item on the EUGCElectriumWeaponTazers base that, on each hit, sweeps with a 0.2
 * range, shocks the enemy with strength 1 and charges the stack one point. Unlike the tazer it
 * adds no extra effects, and its damage builds on Tiers.WOOD. onEntitySwing sweeps on plain swings
 * unless f_20913_ is positive, and m_8102_ and m_6813_ handle blocks as the tazer does.
 */
package net.syrero.furmutage.item.custom.stone;

import net.syrero.furmutage.item.EUGCElectriumWeaponTazers;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ThunderiumBarbBat extends EUGCElectriumWeaponTazers {

    public ThunderiumBarbBat() {
        super(new Item.Properties().m_41503_(150));
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity source) {
        // There is no null guard, so source is used directly for both the sweep and the charge.
        this.sweepWeapon(source, attackRange());
        // Uses strength 1, matching attackStun, rather than the 8 used by the other items.
        this.applyShock(enemy, 1);
        itemStack.m_41622_(1, source, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        return blockState.m_204336_(BlockTags.f_278398_) ? 1.5f : 1.0f;
    }

    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity entity) {
        // A block whose m_60800_ is exactly 0 costs nothing; any other block costs two.
        if (blockState.m_60800_(level, blockPos) != 0.0f) {
            itemStack.m_41622_(2, entity, living -> living.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // Returns true early while f_20913_ is positive, skipping both the sweep and super.
        if (entity.f_20913_ > 0) {
            return true;
        }
        this.sweepWeapon(entity, attackRange());
        return super.onEntitySwing(stack, entity);
    }

    @Override
    public int attackStun() {
        return 1;
    }

    @Override
    public double attackDamage() {
        return 5.0F + Tiers.WOOD.m_6631_();
    }

    @Override
    public double attackSpeed() {
        return -1.4;
    }

    @Override
    public double attackRange() {
        return 0.2f;
    }

    @Override
    public int m_6473_() {
        return Tiers.STONE.m_6601_();
    }
}
