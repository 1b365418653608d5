package net.syrero.furmutage.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.pathfinder.Path;

/**
 * 이동 속도 속성값을 그대로 추격 속도로 쓰는 근접 공격 목표.
 */
public class AttributeSpeedMeleeAttackGoal extends MeleeAttackGoal {
    /**
     * The parent's tick paths at this 1.0, but m_8037_ then replaces that path with one at the
     * speed attribute, so the attribute sets the chase speed.
     */
    public AttributeSpeedMeleeAttackGoal(PathfinderMob mob, boolean followTargetEvenIfNotSeen) {
        super(mob, 1.0D, followTargetEvenIfNotSeen);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.f_25540_.m_5448_();

        // With no target, this tick neither moves nor attacks.
        if (target == null) {
            return;
        }

        // 타겟을 향해 회전
        this.f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // The parent's tick counts the attack cooldown down and hits within reach.
        super.m_8037_();

        // The attribute is used unscaled. An attribute of 0.3 becomes a navigation speed of 0.3.
        double speed = this.f_25540_.m_21133_(Attributes.f_22279_);

        // A new path is requested every tick. When none is found, it falls back to the call that
        // takes the target directly.
        Path path = this.f_25540_.m_21573_().m_6570_(target, 0);
        if (path != null) {
            this.f_25540_.m_21573_().m_26536_(path, speed);
        } else {
            this.f_25540_.m_21573_().m_5624_(target, speed);
        }
    }
}
