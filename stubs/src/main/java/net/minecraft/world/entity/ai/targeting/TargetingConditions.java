// Stand-in for Minecraft's targeting conditions: range, a selector, and combat rules.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions(false);
    }

    public TargetingConditions range(double value) {
        range = value;
        return this;
    }

    public TargetingConditions selector(Predicate<LivingEntity> value) {
        selector = value;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        checkLineOfSight = false;
        return this;
    }

    /**
     * Does nothing here, and test never scales the range by visibility; in Minecraft this turns
     * off the check that shrinks the range for invisible targets.
     */
    public TargetingConditions ignoreInvisibilityTesting() {
        return this;
    }

    public boolean test(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target == null || !target.isAlive() || target.isSpectator()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (attacker != null) {
            if (isCombat && (!attacker.canAttack(target) || attacker.isAlliedTo(target))) return false;
            if (range > 0 && attacker.distanceToSqr(target) > range * range) return false;
            if (checkLineOfSight && attacker instanceof Mob mob && !mob.getSensing().hasLineOfSight(target)) return false;
        }
        return true;
    }
}
