/*
 * Defines a machete item on top of EUGCElectriumWeaponSwords whose hit hook adds a server-side
 * area attack to the base sweep and shock. After it sweeps and shocks the struck target, it
 * gathers up to 10 other living entities in a box around the attacker. It deals each of them a
 * share of attackDamage() that shrinks with distance and shocks them too. The stack then gets
 * m_41622_ with 1, or with 2 from block breaking when the block's m_60800_ value is nonzero.
 * Swings repeat the sweep unless f_20913_ is positive.
 */
package net.syrero.furmutage.item.custom.iron;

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

public class ThunderiumInfusedMachete extends EUGCElectriumWeaponSwords {
    public ThunderiumInfusedMachete() { super(new Item.Properties().m_41503_(600)); }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // A null attacker makes the method return false before any sweep, shock or stack call.
        if (pAttacker == null) return false;

        sweepWeapon(pAttacker, attackRange());
        applyShock(pTarget, 8);

        // Extra hits happen only when the attacker's level is a ServerLevel; otherwise just the
        // sweep, shock and stack call run.
        if (pAttacker.m_9236_() instanceof ServerLevel serverLevel) {
            // attackRange() returns the float 0.3F widened to double, so sweepRange comes to about
            // 0.6.
            double sweepRange = attackRange() * 2;
            // The attacker's box grows by sweepRange on both horizontal axes and by 1.0
            // vertically.
            AABB boundingBox = pAttacker.m_20191_().m_82377_(sweepRange, 1.0, sweepRange);

            // The filter drops the attacker and the already-struck target so neither is hit twice.
            // It also drops entities that fail m_6084_ or whose m_7307_ check against the attacker
            // is true, and keeps only those that pass the attacker's m_6779_ check.
            List<LivingEntity> livingEntities = serverLevel.m_6443_(
                    LivingEntity.class,
                    boundingBox,
                    entity -> entity != pAttacker &&
                            entity != pTarget &&
                            entity.m_6084_() &&
                            !entity.m_7307_(pAttacker) &&
                            pAttacker.m_6779_(entity)
            );

            int maxEntities = 10;

            // Only the first 10 entities in list order are hit, and an empty list skips the loop.
            int entitiesToHit = Math.min(maxEntities, livingEntities.size());

            for (int i = 0; i < entitiesToHit; i++) {
                LivingEntity target = livingEntities.get(i);

                double distance = pAttacker.m_20270_(target);
                // The divisor is sweepRange * 2, about 1.2. At a distance of 0.6 the multiplier is
                // 1 - 0.5 * 0.3 = 0.85, and at 1.2 it is 0.7.
                float damageMult = 1.0F - (float)(distance / (sweepRange * 2.0)) * 0.3F;
                float damage = (float) (attackDamage() * damageMult);

                // The damage source is built from the attacker, and each extra target is also
                // shocked for 8, just as the main target is.
                target.m_6469_(pAttacker.m_269291_().m_269333_(pAttacker), damage);
                applyShock(target, 8);
            }
        }

        pStack.m_41622_(1, pAttacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // States in the BlockTags.f_278398_ tag give 1.5 and all others give 1.0.
        return pState.m_204336_(BlockTags.f_278398_) ? 1.5F : 1.0F;
    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        if (pState.m_60800_(pLevel, pPos) != 0.0F) {
            pStack.m_41622_(2, pEntityLiving, (living) -> living.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    // Prevent spamming
    @Override
    public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
        // A positive f_20913_ returns true at once, which skips the sweep and the superclass call.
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
        return 5.0F + Tiers.IRON.m_6631_();
    }

    @Override
    public double attackSpeed() {
        return -1.6;
    }

    @Override
    public double attackRange() { return .3F; }

    @Override
    public int m_6473_() {
        return Tiers.IRON.m_6601_();
    }
}
