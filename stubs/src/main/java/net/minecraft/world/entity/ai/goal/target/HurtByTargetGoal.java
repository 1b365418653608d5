// Stand-in for Minecraft's hurt-by-target goal: targets the last mob that hurt this one.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.forCombat().ignoreLineOfSight();
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        int ts = mob.getLastHurtByMobTimestamp();
        LivingEntity attacker = mob.getLastHurtByMob();
        // Minecraft also refuses a player attacker while the universal anger game rule is on, and
        // there is no such check here.
        if (ts == timestamp || attacker == null) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isAssignableFrom(attacker.getClass())) return false;
        return canAttack(attacker, HURT_BY_TARGETING);
    }

    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];

    /** Makes the goal also set the attacker as the target of idle mobs of the same class nearby. */
    public HurtByTargetGoal setAlertOthers(Class<?>... classes) {
        return m_26044_(classes);
    }

    public HurtByTargetGoal m_26044_(Class<?>... classes) {
        alertSameType = true;
        toIgnoreAlert = classes;
        return this;
    }

    protected void alertOthers() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker == null) return;
        // The range is fixed at 16 here, whereas Minecraft uses the mob's follow range.
        double range = 16.0;
        for (net.minecraft.world.entity.Mob other : mob.level().getEntitiesOfClass(mob.getClass(),
                mob.getBoundingBox().inflate(range, 10.0, range), e -> e != mob && e.getTarget() == null && !e.isAlliedTo(attacker))) {
            boolean ignored = false;
            for (Class<?> c : toIgnoreAlert) if (c == other.getClass()) ignored = true;
            if (!ignored) other.setTarget(attacker);
        }
    }

    @Override
    public void m_8056_() {
        mob.setTarget(mob.getLastHurtByMob());
        targetMob = mob.getTarget();
        timestamp = mob.getLastHurtByMobTimestamp();
        if (alertSameType) alertOthers();
        super.m_8056_();
    }
}
