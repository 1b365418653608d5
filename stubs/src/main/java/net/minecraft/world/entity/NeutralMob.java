// Stand-in for Minecraft's neutral mob: a mob that grows angry at whoever hurts it, remembered by UUID.
package net.minecraft.world.entity;

import java.util.UUID;

public interface NeutralMob {
    UUID getPersistentAngerTarget();

    default UUID m_6120_() {
        return getPersistentAngerTarget();
    }

    void setPersistentAngerTarget(UUID target);

    int getRemainingPersistentAngerTime();

    void setRemainingPersistentAngerTime(int time);

    /** Calms down: no anger target, no anger time, no attack target. */
    default void stopBeingAngry() {
        m_21662_();
    }

    default void m_21662_() {
        setPersistentAngerTarget(null);
        setRemainingPersistentAngerTime(0);
        if (this instanceof Mob mob) {
            mob.setLastHurtByMob(null);
            mob.setTarget(null);
        }
    }
}
