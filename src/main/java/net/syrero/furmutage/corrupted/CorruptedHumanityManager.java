/*
 * Server-side entry point for changing an entity's Corrupted Humanity damage. Set and add clamp
 * the new value, store it on the capability, sync it to clients, and call the conversion hook when
 * the value first reaches the maximum. Reads fall back to zero for a null entity or one without
 * the capability.
 */
package net.syrero.furmutage.corrupted;

import net.syrero.furmutage.network.ModNetwork;
import net.minecraft.world.entity.LivingEntity;

/** Central API for reading, clamping, changing, and synchronizing Corrupted Humanity damage. */
public final class CorruptedHumanityManager {
    private CorruptedHumanityManager() {
    }

    public static int getDamage(LivingEntity entity) {
        if (entity == null) {
            return CorruptedHumanityData.MIN_DAMAGE;
        }
        return entity.getCapability(CorruptedHumanityCapability.CAP)
                .map(ICorruptedHumanity::getCorruptedHumanityDamage)
                .orElse(CorruptedHumanityData.MIN_DAMAGE);
    }

    public static int setDamage(LivingEntity entity, int amount) {
        // On the client, or with a null entity, nothing is written and the current value is
        // returned.
        if (entity == null || entity.level().isClientSide) {
            return getDamage(entity);
        }

        int previous = getDamage(entity);
        int clamped = CorruptedHumanityData.clamp(amount);
        applyStoredDamage(entity, previous, clamped);
        return clamped;
    }

    public static int addDamage(LivingEntity entity, int amount) {
        if (entity == null || entity.level().isClientSide) {
            return getDamage(entity);
        }

        int previous = getDamage(entity);
        // Clamping the sum means 95 plus 10 stores 100, and a negative amount can lower the value
        // but never below 0.
        int clamped = CorruptedHumanityData.clamp(previous + amount);
        applyStoredDamage(entity, previous, clamped);
        return clamped;
    }

    public static void resetDamage(LivingEntity entity) {
        setDamage(entity, CorruptedHumanityData.MIN_DAMAGE);
    }

    public static void applyClientDamage(LivingEntity entity, int damage) {
        entity.getCapability(CorruptedHumanityCapability.CAP)
                .ifPresent(cap -> cap.setCorruptedHumanityDamage(CorruptedHumanityData.clamp(damage)));
    }

    private static void applyStoredDamage(LivingEntity entity, int previous, int next) {
        entity.getCapability(CorruptedHumanityCapability.CAP)
                .ifPresent(cap -> cap.setCorruptedHumanityDamage(next));
        ModNetwork.syncCorruptedHumanityDamage(entity);

        // Fires only on the crossing: going from 95 to 100 triggers it, but adding more at 100
        // does not, since previous is already 100.
        if (previous < CorruptedHumanityData.MAX_DAMAGE && next >= CorruptedHumanityData.MAX_DAMAGE) {
            CorruptedHumanityConversion.onEligibleForConversion(entity);
        }
    }
}
