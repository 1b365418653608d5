package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.custom.InfectedLatexAnimal;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

/**
 * Helpers for infected latex animals and the untransfurred players they target.
 */
public final class InfectedLatexAnimalHelper {
    private InfectedLatexAnimalHelper() {}

    public static boolean isInfectedAnimal(Entity entity) {
        return entity instanceof InfectedLatexAnimal;
    }

    /** True for a player who has no transfur variant. */
    public static boolean isUntransfurredPlayer(LivingEntity entity) {
        // Non-players, and players with any non-null variant, return false.
        return entity instanceof Player && TransfurVariant.getEntityVariant(entity) == null;
    }

    public static boolean isPlayerTransfurOnlyTarget(LivingEntity target) {
        // Delegates to isUntransfurredPlayer.
        return isUntransfurredPlayer(target);
    }

    /**
     * True when the damage to an untransfurred player comes from an infected latex animal,
     * directly or through a projectile it owns.
     */
    public static boolean shouldCancelPlayerHpFromInfectedAnimal(LivingEntity victim, DamageSource source) {
        // Damage to non-players or transfurred players is never cancelled here.
        if (!isPlayerTransfurOnlyTarget(victim)) {
            return false;
        }
        LivingEntity attacker = resolveAttacker(source);
        // A null attacker fails the instanceof check, so unresolved sources are not cancelled.
        return isInfectedAnimal(attacker);
    }

    public static LivingEntity resolveAttacker(DamageSource source) {
        if (source == null) {
            return null;
        }
        // Resolution order is the m_7639_ entity first, then m_7640_. For each, a projectile's
        // living owner is returned before the entity itself. Returns null if neither resolves to a
        // living entity.
        Entity direct = source.m_7639_();
        if (direct instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) {
            return owner;
        }
        if (direct instanceof LivingEntity living) {
            return living;
        }
        Entity cause = source.m_7640_();
        if (cause instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) {
            return owner;
        }
        return cause instanceof LivingEntity living ? living : null;
    }

    /**
     * Turns a baby infected animal into an adult.
     */
    public static void enforceAdultHostileAnimal(Entity entity) {
        // Non-ageable entities and entities that are not infected latex animals are left
        // untouched.
        if (!(entity instanceof AgeableMob ageable) || !isInfectedAnimal(entity)) {
            return;
        }
        // Only when m_6162_() holds is m_146762_(0) applied. Other entities are not written.
        if (ageable.m_6162_()) {
            ageable.m_146762_(0);
        }
    }

}
