/*
 * Points a ghast at the nearest living entity that
 * LatexMutantTargetHelper.isNonLatexHumanoidVictim accepts, searching at random interval 10
 * without needing sight or a reachable path.
 */
package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Ghast;

public class GhastHumanoidTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {
    public GhastHumanoidTargetGoal(Ghast ghast) {
        super(ghast, LivingEntity.class, 10, false, false, LatexMutantTargetHelper::isNonLatexHumanoidVictim);
    }
}
