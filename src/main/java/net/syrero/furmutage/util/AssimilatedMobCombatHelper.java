package net.syrero.furmutage.util;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;

/** Combat tuning for assimilated mobs to make them less dangerous. */
public final class AssimilatedMobCombatHelper {
    /** 10% slower than vanilla pathfinding speed (1.0) for a manageable chase. */
    public static final double ASSIMILATED_MELEE_CHASE_SPEED = 0.9D;

    /** Spider hitbox width used as the reference for melee reach. */
    private static final float SPIDER_REFERENCE_WIDTH = 1.4F;

    /** Scale applied to the squared reach before taking its square root. */
    private static final double INFECTED_SPIDER_REACH_SQR_SCALE = 0.5D;

    /** Absolute floor on melee reach, so touch melee always works. */
    private static final double MIN_MELEE_REACH = 0.5D;

    /** Flat reduction applied to the reach after INFECTED_SPIDER_REACH_SQR_SCALE. */
    private static final double MELEE_REACH_REDUCTION = 1.0D;

    private AssimilatedMobCombatHelper() {}

    /**
     * Squared melee reach based on the spider reference width and the target's width,
     * scaled down and reduced by a flat amount.
     */
    public static double assimilatedMeleeReachSqr(Mob attacker, LivingEntity target) {
        // Twice the reference width plus the target's width.
        double reach = SPIDER_REFERENCE_WIDTH * 2.0D + target.m_20205_();
        // Scales the reach by sqrt(0.5), about 0.707. For a target 0.6 wide: 2.8 + 0.6 = 3.4, then
        // 3.4 * 0.707 ≈ 2.40.
        reach = Math.sqrt(reach * reach * INFECTED_SPIDER_REACH_SQR_SCALE);
        // Flat reduction so the mob has to close in before it bites.
        reach = Math.max(MIN_MELEE_REACH, reach - MELEE_REACH_REDUCTION);
        // Returned squared, so compare it against a squared distance. With a 0.6-wide target this
        // is (2.40 - 1.0)² ≈ 1.97. The floor keeps it at 0.25 or more.
        return reach * reach;
    }

    /** One excluded entity type keeps its vanilla reach. */
    public static boolean usesReducedMeleeReach(Mob mob) {
        // Carriers of this one entity type keep their reach even though every other condition
        // matches.
        return isAssimilatedInfectedCarrier(mob)
                && mob.m_6095_() != EntityType.f_271264_;
    }

    public static boolean isAssimilatedInfectedCarrier(Mob mob) {
        // Client-side copies never count, so tuning only happens on the server.
        if (mob == null || mob.m_9236_().m_5776_()) {
            return false;
        }
        ResourceLocation typeKey = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        // Only types in the "minecraft" namespace qualify. Modded entities are never carriers
        // here.
        if (typeKey == null || !"minecraft".equals(typeKey.m_135827_())) {
            return false;
        }
        // The victim check runs before the API, so a mob the API reports as assimilated is still
        // rejected unless this allows it.
        if (!AssimilateAllLifeHelper.isMobAssimilationVictim(mob)) {
            return false;
        }
        try {
            if (ProcessTransfur.isMobAssimilated(mob)) {
                return true;
            }
        } catch (Throwable ignored) {
            // Assimilation API unavailable — fall through to persistent tags.
        }
        // Only these six species tags count here. The generic assimilated-mob tag does not.
        CompoundTag data = mob.getPersistentData();
        return data.m_128471_("furmutage_infected_spider")
                || data.m_128471_("furmutage_infected_fox")
                || data.m_128471_("furmutage_infected_wolf")
                || data.m_128471_("furmutage_infected_rabbit")
                || data.m_128471_("furmutage_infected_zoglin")
                || data.m_128471_("furmutage_infected_bat");
    }

    /**
     * Repeated calls are harmless: reach is only written when it is nonzero, and speed is only
     * lowered.
     */
    public static void applyCombatTuning(Mob mob) {
        if (!isAssimilatedInfectedCarrier(mob)) {
            return;
        }
        if (usesReducedMeleeReach(mob)) {
            zeroEntityReach(mob);
        }
        capMovementSpeed(mob);
    }

    private static void zeroEntityReach(Mob mob) {
        AttributeInstance reach = mob.m_21051_(ForgeMod.ENTITY_REACH.get());
        if (reach != null && reach.m_22115_() != 0.0D) {
            reach.m_22100_(0.0D);
        }
    }

    private static void capMovementSpeed(Mob mob) {
        ResourceLocation typeKey = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        if (typeKey == null) {
            return;
        }
        Double cap = movementSpeedCap(typeKey.toString());
        if (cap == null) {
            return;
        }
        AttributeInstance movement = mob.m_21051_(Attributes.f_22279_);
        // Lowers the base speed to the cap but never raises it. Mobs already at or below the cap
        // keep their value.
        if (movement != null && movement.m_22115_() > cap) {
            movement.m_22100_(cap);
        }
    }

    /**
     * Keyed by the full "namespace:path" id. Null means that type has no speed cap.
     */
    private static Double movementSpeedCap(String entityTypeId) {
        return switch (entityTypeId) {
            case "minecraft:cow", "minecraft:pig", "minecraft:sheep" -> 0.25D;
            case "minecraft:horse" -> 0.35D;
            case "minecraft:wolf" -> 0.35D;
            case "minecraft:fox" -> 0.30D;
            case "minecraft:hoglin" -> 0.30D;
            default -> null;
        };
    }
}
