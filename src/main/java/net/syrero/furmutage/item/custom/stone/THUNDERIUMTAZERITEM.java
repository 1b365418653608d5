/*
 * Defines a tazer item on the EUGCElectriumWeaponTazers base. Each hit through m_7579_ sweeps,
 * applies the inherited shock, adds two MobEffectInstance effects to the enemy and charges the
 * stack. Its stats come from Tiers.STONE with a very short attackRange of 0.1, which feeds both
 * sweepWeapon calls.
 */
package net.syrero.furmutage.item.custom.stone;

import net.syrero.furmutage.item.EUGCElectriumWeaponTazers;
import net.ltxprogrammer.changed.init.ChangedEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class THUNDERIUMTAZERITEM extends EUGCElectriumWeaponTazers {

    public THUNDERIUMTAZERITEM() {
        super(new Item.Properties().m_41503_(150));
    }

    /**
     * Has no area sweep and no null check on source. The shock and the extra effects land on
     * every hit.
     */
    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity source) {
        // source goes straight to sweepWeapon and to the stack charge below.
        this.sweepWeapon(source, attackRange());
        this.applyShock(enemy, 8);
        // Stacks on top of applyShock: the changed-mod SHOCK effect for 8 ticks at amplifier 100,
        // with the first two boolean flags false.
        enemy.m_7292_(new MobEffectInstance(ChangedEffects.SHOCK.get(), 8, 100, false, false, true));
        // A second effect, MobEffects.f_19597_, lasts 30 ticks at amplifier 100 with all three
        // boolean flags true.
        enemy.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 100, true, true, true));
        itemStack.m_41622_(1, source, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        return blockState.m_204336_(BlockTags.f_278398_) ? 1.5f : 1.0f;
    }

    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity entity) {
        // Only blocks where m_60800_ is nonzero cost two points.
        if (blockState.m_60800_(level, blockPos) != 0.0f) {
            itemStack.m_41622_(2, entity, living -> living.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // A positive f_20913_ makes the swing return true with no sweep and no super call.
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
        return 1.0F + Tiers.STONE.m_6631_();
    }

    @Override
    public double attackSpeed() {
        return -1.4;
    }

    @Override
    public double attackRange() {
        // This 0.1 is what both sweepWeapon calls receive.
        return 0.1f;
    }

    public int m_6473_() {
        return Tiers.GOLD.m_6601_();
    }
}
