/*
 * Narrows the vanilla melee attack so an assimilated mob starts, keeps and lands attacks only on
 * targets that AssimilatedMobHelper.isDarkLatexInfectedAnimalTarget accepts. The start and
 * continue checks combine the superclass test with that filter, and the attack step checks the
 * target again before swinging and hitting through InfectedLatexMeleeHelper.
 */
package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.entity.custom.InfectedLatexAnimalAttributes;
import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.util.AssimilatedMobHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Melee for assimilated mobs: only hunt animals already using a Dark Latex transfur.
 */
public class AssimilatedMobDarkLatexMeleeGoal extends MeleeAttackGoal {
    public AssimilatedMobDarkLatexMeleeGoal(PathfinderMob mob, double speedModifier) {
        // The final true keeps the mob chasing a target it can no longer see.
        super(mob, speedModifier, true);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.f_25540_.m_5448_();
        return super.m_8036_() && AssimilatedMobHelper.isDarkLatexInfectedAnimalTarget(target);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_25540_.m_5448_();
        return super.m_8045_() && AssimilatedMobHelper.isDarkLatexInfectedAnimalTarget(target);
    }

    @Override
    protected void m_6739_(LivingEntity target, double distToTargetSqr) {
        // A rejected target gets no swing and no attack cooldown reset.
        if(!AssimilatedMobHelper.isDarkLatexInfectedAnimalTarget(target)) {
            return;
        }
        double reach = this.m_6639_(target);
        if(distToTargetSqr <= reach && this.m_25564_()) {
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            // Passes no variant, no context and zero transfur progress; damage comes from
            // getAttackDamage with 3.0 as its second argument.
            InfectedLatexMeleeHelper.doHurtTarget(this.f_25540_, target, null, null,
                    InfectedLatexAnimalAttributes.getAttackDamage(this.f_25540_, 3.0D), 0.0F);
        }
    }
}
