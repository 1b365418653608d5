/*
 * Targets the nearest living entity that LatexMutantTargetHelper.isNonLatexHumanoidVictim accepts;
 * the first true requires line of sight, and the false needs no reachable path.
 */
package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class InfectedSlimeSeekTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {
    public InfectedSlimeSeekTargetGoal(Mob slime) {
        super(slime, LivingEntity.class, 10, true, false, LatexMutantTargetHelper::isNonLatexHumanoidVictim);
    }
}
