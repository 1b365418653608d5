/*
 * Seeks the nearest living entity that AssimilationSeekHelper.isAssimilatableMobVictim accepts for
 * one transfur variant, the pure white latex wolf by default. Follow distance and the search box
 * height come from AssimilationSeekHelper. While hunting, a target that no longer qualifies is
 * cleared from both the target and the last-hurt-by slots, but one that leaves the follow range
 * only ends the goal.
 */
package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

public class AssimilationSeekTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {
    private final TransfurVariant<?> variant;

    public AssimilationSeekTargetGoal(Mob mob) {
        this(mob, (TransfurVariant) ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get());
    }

    public AssimilationSeekTargetGoal(Mob mob, TransfurVariant<?> variant) {
        // Neither sight nor a reachable path is required; 10 is the random interval between
        // searches.
        super(mob, LivingEntity.class, 10, false, false,
                target -> AssimilationSeekHelper.isAssimilatableMobVictim(target, variant));
        this.variant = variant;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if(target == null || !target.m_6084_()) {
            return false;
        }
        if(!AssimilationSeekHelper.isAssimilatableMobVictim(target, this.variant)) {
            this.f_26135_.m_6710_(null);
            this.f_26135_.m_6703_(null);
            return false;
        }
        if(!AssimilationSeekHelper.isWithinAssimilationFollowRange(this.f_26135_, target)) {
            return false;
        }
        return true;
    }

    @Override
    protected double m_7623_() {
        return AssimilationSeekHelper.assimilationSeekFollowDistance(this.f_26135_);
    }

    @Override
    protected AABB m_7255_(double distance) {
        // The box grows by distance on x and z and by the helper's half-height on y, on each side.
        double verticalDistance = AssimilationSeekHelper.assimilationTargetSearchHalfHeight(this.f_26135_, distance);
        return this.f_26135_.m_20191_().m_82377_(distance, verticalDistance, distance);
    }
}
