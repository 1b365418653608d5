package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.util.AssimilatedMobHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * Natural target seeking for assimilated mobs: only animals with a Dark Latex transfur.
 */
public class AssimilatedMobDarkLatexSeekTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {
    public AssimilatedMobDarkLatexSeekTargetGoal(Mob mob) {
        // Candidates use the same predicate the melee goal checks, so this goal never picks a
        // target that goal would refuse.
        super(mob, LivingEntity.class, 10, true, false, AssimilatedMobHelper::isDarkLatexInfectedAnimalTarget);
    }
}
