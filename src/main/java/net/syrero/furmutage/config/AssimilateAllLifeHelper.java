/*
 * Decides whether a living entity counts as a mob that assimilation can take, and whether
 * assimilation of it should be blocked. The check compares the entity's registry key, as a
 * "namespace:path" string, against a fixed whitelist. isTaintedWhiteAssimilationVictim narrows
 * that whitelist with a smaller exclusion set. shouldBlockMobAssimilation combines the same
 * whitelist check with the ASSIMILATE_ALL_LIFE toggle. The methods are static and keep no state of
 * their own.
 */
package net.syrero.furmutage.config;

import java.util.Arrays;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public final class AssimilateAllLifeHelper {

    private AssimilateAllLifeHelper() {
    }

    public static boolean isEnabled() {
        // Reads the toggle on every call rather than caching it in this class.
        return ModCommonConfig.ASSIMILATE_ALL_LIFE.get();
    }

    /**
     * Whitelist: vanilla mobs, including boss/elite vanilla mobs, that can be assimilated.
     */
    private static final Set<String> MOB_ASSIMILATION_VICTIM_IDS = Set.copyOf(Arrays.asList(
            "minecraft:fox", "minecraft:wolf",
            "minecraft:spider", "minecraft:cave_spider",
            "minecraft:phantom", "minecraft:bee", "minecraft:bat",
            "minecraft:rabbit", "minecraft:cow", "minecraft:pig", "minecraft:chicken", "minecraft:sheep",
            "minecraft:horse", "minecraft:llama",
            "minecraft:dolphin", "minecraft:turtle", "minecraft:goat",
            "minecraft:guardian", "minecraft:elder_guardian",
            "minecraft:ravager", "minecraft:iron_golem", "minecraft:warden", "minecraft:wither",
            "minecraft:slime", "minecraft:blaze", "minecraft:ghast",
            "minecraft:hoglin", "minecraft:zoglin", "minecraft:shulker",
            "minecraft:panda", "minecraft:frog", "minecraft:sniffer",
            "minecraft:donkey", "minecraft:mule",
            "minecraft:endermite", "minecraft:enderman",
            "minecraft:parrot", "minecraft:silverfish", "minecraft:magma_cube",
            "minecraft:camel", "minecraft:allay", "minecraft:polar_bear",
            "minecraft:axolotl", "minecraft:cat", "minecraft:ocelot", "minecraft:vex"));

    /** Whitelisted mobs excluded from Tainted White assimilation. */
    private static final Set<String> TAINTED_WHITE_ASSIMILATION_EXCLUDED_IDS = Set.of(
            "minecraft:iron_golem",
            "minecraft:wither",
            "minecraft:ravager",
            "minecraft:elder_guardian");

    public static boolean isMobAssimilationVictim(LivingEntity living) {
        // Null input returns false instead of throwing, and players are never victims, whatever
        // their key.
        if (living == null || living instanceof Player) {
            return false;
        }
        // A wolf's key gives "minecraft:wolf", which is in the set. An entity type with no
        // registry key yields false.
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(living.m_6095_());
        return key != null && MOB_ASSIMILATION_VICTIM_IDS.contains(key.toString());
    }

    /**
     * Whitelisted mobs that Tainted White assimilation can take,
     * minus the excluded ones.
     */
    public static boolean isTaintedWhiteAssimilationVictim(LivingEntity living) {
        // Runs the whitelist check first, so an excluded id only matters if it is also
        // whitelisted. A warden passes both checks, while a wither passes the first and fails the
        // exclusion.
        if (!isMobAssimilationVictim(living)) {
            return false;
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(living.m_6095_());
        return key != null && !TAINTED_WHITE_ASSIMILATION_EXCLUDED_IDS.contains(key.toString());
    }

    /**
     * Blocks assimilation only when the “all life” toggle is off and the target is a whitelisted mob.
     */
    public static boolean shouldBlockMobAssimilation(LivingEntity target) {
        // With the toggle on this never blocks. With it off, a cow is blocked but a player or an
        // unlisted mob is not.
        return !isEnabled() && isMobAssimilationVictim(target);
    }
}
