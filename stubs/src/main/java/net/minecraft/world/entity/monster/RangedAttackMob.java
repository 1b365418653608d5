// Stand-in for Minecraft's ranged attacker: a mob that fires at a target.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    /** Fires at the target with the given draw strength (0..1). */
    void m_6504_(LivingEntity target, float velocity);

    default void performRangedAttack(LivingEntity target, float velocity) {
        m_6504_(target, velocity);
    }
}
