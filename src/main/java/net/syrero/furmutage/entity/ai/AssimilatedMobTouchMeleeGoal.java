/*
 * Makes a mob close in on its current target and land contact hits that push it toward the pure
 * white latex wolf transfur. The goal holds movement and look control while the target is alive
 * and under 4 blocks away. Each tick it looks at the target and counts down a cooldown, walks in
 * while farther than 1.5 blocks, then stops and strikes through InfectedLatexMeleeHelper, waiting
 * 20 ticks before the next strike.
 */
package net.syrero.furmutage.entity.ai;

import java.util.EnumSet;

import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Melee for assimilated mobs: closes in on the target and transfurs it with contact hits.
 */
public class AssimilatedMobTouchMeleeGoal extends Goal {
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0F;

    private final Mob mob;
    /**
     * Starts at 0, so the first tick within reach strikes; it drops every tick and may go below 0.
     */
    private int attackCooldown;

    public AssimilatedMobTouchMeleeGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && this.mob.m_20280_(target) < 16.0D;
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if(target == null) {
            return;
        }

        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // Counting down before the distance test lets the cooldown run out while the mob is still
        // walking in.
        --this.attackCooldown;
        if(this.attackCooldown > 0) {
            return;
        }

        // 2.25 is 1.5 squared, and the 16 in m_8036_ is 4 squared.
        if(this.mob.m_20280_(target) > 2.25D) {
            this.mob.m_21573_().m_5624_(target, 0.9D);
            return;
        }

        this.mob.m_21573_().m_26573_();
        InfectedLatexMeleeHelper.doHurtTarget(this.mob, target,
                (TransfurVariant) ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                this.mob.m_21133_(Attributes.f_22281_), TRANSFUR_PROGRESS_PER_HIT);
        this.attackCooldown = 20;
    }
}
