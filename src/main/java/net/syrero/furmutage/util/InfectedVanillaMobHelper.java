package net.syrero.furmutage.util;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.furmutage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Slime;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Vanilla mobs converted by Furmutage (assimilation system).
 */
public final class InfectedVanillaMobHelper {
    private InfectedVanillaMobHelper() {}

    /**
     * Check if a living entity is an infected vanilla mob:
     * a mob from the minecraft namespace that counts as an assimilation victim
     * and is marked as assimilated.
     */
    public static boolean isInfectedVanillaMob(LivingEntity entity) {
        // Only Mobs count, since the cure builds a Mob of the same type.
        if (!(entity instanceof Mob mob)) {
            return false;
        }

        EntityType<?> type = entity.m_6095_();
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(type);
        // An unregistered type or any namespace other than minecraft is rejected.
        if (entityId == null || !"minecraft".equals(entityId.m_135827_())) {
            return false;
        }

        if (!AssimilateAllLifeHelper.isMobAssimilationVictim(entity)) {
            return false;
        }

        return AssimilatedMobHelper.isAssimilatedMob(mob);
    }

    /**
     * Cure an infected vanilla mob using Sud Grenade.
     * Returns true if the mob was infected and its replacement was attempted.
     */
    public static boolean tryCure(ServerLevel level, LivingEntity entity) {
        if (!isInfectedVanillaMob(entity)) {
            return false;
        }

        EntityType<?> type = entity.m_6095_();
        // The entity is known to be a Mob here, so its type is passed as a Mob type; true is
        // returned even if replacement fails, because failures are logged inside.
        replaceWithCleanVanillaMob(entity, level, (EntityType<? extends Mob>) type);
        return true;
    }

    /**
     * Replace the infected mob with a clean vanilla mob of the same type.
     * Transfers health, age, and basic state where possible.
     */
    public static void replaceWithCleanVanillaMob(LivingEntity infected, ServerLevel level, EntityType<? extends Mob> vanillaType) {
        try {
            Entity vanilla = vanillaType.m_20615_(level);
            // If the type does not build a Mob, nothing happens and the infected entity stays.
            if (!(vanilla instanceof Mob clean)) {
                return;
            }

            clean.m_7678_(infected.m_20185_(), infected.m_20186_(), infected.m_20189_(), infected.m_146908_(), infected.m_146909_());

            // The spawn is finalized before the state is copied, so the random size or genes it
            // rolls do not overwrite what the infected mob had.
            try {
                // Only an IllegalArgumentException mentioning attack_knockback is ignored; any
                // other is rethrown and then logged by the outer catch.
                clean.m_6518_(level, level.m_6436_(infected.m_20183_()), MobSpawnType.EVENT, null, null);
            } catch (IllegalArgumentException e) {
                if (e.getMessage() != null && e.getMessage().contains("attack_knockback")) {
                    furmutage.LOGGER.debug("Ignoring attack_knockback during sud cure finalizeSpawn: {}", e.getMessage());
                } else {
                    throw e;
                }
            }

            // Preserve age if applicable
            if (infected instanceof AgeableMob infectedAgeable && clean instanceof AgeableMob cleanAgeable) {
                cleanAgeable.m_146762_(infectedAgeable.m_146764_());
            }

            // Preserve size if applicable
            if (infected instanceof Slime infectedSlime && clean instanceof Slime cleanSlime) {
                cleanSlime.m_7839_(infectedSlime.m_33632_(), true);
            }

            // Preserve health ratio, after the size, which resets a slime's health
            if (infected.m_21233_() > 0) {
                // Health carries over as a ratio: 10 of 20 gives 0.5, so a clean mob with 20 max
                // gets 10; the guard avoids dividing by zero.
                float healthPercent = infected.m_21223_() / infected.m_21233_();
                clean.m_21153_(clean.m_21233_() * healthPercent);
            }

            // Preserve custom name
            if (infected.m_8077_()) {
                clean.m_6593_(infected.m_7770_());
                clean.m_20340_(infected.m_20151_());
            }

            // The clean mob is added before the infected one is discarded, so if adding throws the
            // infected mob is kept.
            level.m_7967_(clean);
            infected.m_142687_(Entity.RemovalReason.DISCARDED);
        } catch (Throwable t) {
            // Any failure is logged and swallowed, so callers never see an exception from the
            // cure.
            furmutage.LOGGER.warn("Failed to cure infected vanilla mob with sud grenade: {}", t.getMessage());
        }
    }
}
