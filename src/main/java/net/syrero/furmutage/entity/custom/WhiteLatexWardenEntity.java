/*
 * Restricts a warden to targets accepted by WhiteLatexWardenTargetHelper and turns its melee into
 * a transfur hit. After the parent's setup, f_21346_ is emptied and given a single
 * NearestAttackableTargetGoal over LivingEntity filtered by isValidTarget. The same predicate
 * decides m_219385_ and guards m_7327_, so the goal, the check and the hit agree. Both m_219441_
 * and m_219387_ forward to the parent only when isValidAngerSource accepts the entity; otherwise
 * they do nothing.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.util.WhiteLatexWardenTargetHelper;
import net.syrero.furmutage.util.WhiteLatexWardenTransfurHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WhiteLatexWardenEntity extends Warden implements InfectedLatexAnimal, WhiteLatexInfectedAnimalSounds {

    public WhiteLatexWardenEntity(EntityType<? extends Warden> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21346_.m_262460_(goal -> true);
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true,
                false, WhiteLatexWardenTargetHelper::isValidTarget));
    }

    @Override
    public boolean m_219385_(@Nullable Entity target) {
        // A null or non-living entity fails the instanceof test and is rejected before the helper
        // is called.
        return target instanceof LivingEntity livingEntity
                && WhiteLatexWardenTargetHelper.isValidTarget(livingEntity);
    }

    @Override
    public void m_219441_(@Nullable Entity target) {
        if (WhiteLatexWardenTargetHelper.isValidAngerSource(target)) {
            super.m_219441_(target);
        }
    }

    @Override
    public void m_219387_(@Nullable Entity target, int amount, boolean playSound) {
        if (WhiteLatexWardenTargetHelper.isValidAngerSource(target)) {
            super.m_219387_(target, amount, playSound);
        }
    }

    @Override
    public boolean m_7327_(@NotNull Entity target) {
        if (target instanceof LivingEntity livingEntity
                && WhiteLatexWardenTargetHelper.isValidTarget(livingEntity)) {
            return WhiteLatexWardenTransfurHelper.applyTransfurHit(this, livingEntity);
        }
        // A rejected target takes no hit, and the inherited attack is not called here.
        return false;
    }

    public float m_6100_() {
        return 0.5F;
    }

    public static AttributeSupplier.@NotNull Builder m_219463_() {
        return Warden.m_219463_()
                .m_22268_(Attributes.f_22277_, 24.0);
    }
}
