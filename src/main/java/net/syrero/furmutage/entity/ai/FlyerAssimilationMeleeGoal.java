/*
 * Gives a flying mob a contact strike that passes 2.0 as damage and 2.0 as transfur progress
 * toward a chosen variant, the pure white latex wolf by default. It runs while the target is alive
 * and accepted by AssimilationSeekHelper.isAssimilatableMobVictim. It sets no control flags and
 * never moves the mob, so closing the distance is left to other behaviour. Each tick it looks at
 * the target, waits out a 20-tick cooldown, then strikes when within a reach scaled by both
 * widths.
 */
package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.entity.custom.InfectedLatexMeleeHelper;
import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Melee for aerial assimilated flyers — uses same contact hit as infected melee when close.
 */
public class FlyerAssimilationMeleeGoal extends Goal {
    private static final int ATTACK_INTERVAL = 20;

    private final Mob mob;
    private final TransfurVariant<?> assimilationVariant;
    private int attackCooldown;

    public FlyerAssimilationMeleeGoal(Mob mob) {
        this(mob, (TransfurVariant) ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get());
    }

    public FlyerAssimilationMeleeGoal(Mob mob, TransfurVariant<?> assimilationVariant) {
        this.mob = mob;
        this.assimilationVariant = assimilationVariant;
    }

    @Override
    public boolean m_8036_() {
        return this.hasAssimilationTarget();
    }

    @Override
    public boolean m_8045_() {
        return this.hasAssimilationTarget();
    }

    private boolean hasAssimilationTarget() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_()
                && AssimilationSeekHelper.isAssimilatableMobVictim(target, this.assimilationVariant);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if(target == null) {
            return;
        }

        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The cooldown only counts down here, so after a hit there are 20 idle ticks before reach
        // is tested again.
        if(this.attackCooldown > 0) {
            --this.attackCooldown;
            return;
        }

        // Being out of reach leaves the cooldown at 0, so the strike lands on the first tick
        // within reach.
        if(this.mob.m_20280_(target) > this.getAttackReachSqr(target)) {
            return;
        }

        InfectedLatexMeleeHelper.doHurtTarget(this.mob, target, this.assimilationVariant,
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), 2.0D, 2.0F);
        this.attackCooldown = ATTACK_INTERVAL;
    }

    private double getAttackReachSqr(LivingEntity target) {
        // Two 0.6-wide entities give (0.6 + 0.6) * 1.75 + 1.5 = 3.6 blocks, or 12.96 squared.
        double reach = (this.mob.m_20205_() + target.m_20205_()) * 1.75D + 1.5D;
        return reach * reach;
    }
}
