/*
 * Spawns reinforcement rings around a white latex wither when its health falls to set fractions.
 * trySpawnPhaseMinions compares the ratio m_21223_ / m_21233_ against 0.5 and 0.25. For each phase
 * reached, it sets a flag in the wither's persistent data before calling spawnRing, so each phase
 * fires at most once per wither. spawnRing places minions evenly on a circle and runs each through
 * the spawn-finalizing call, skipping only attack_knockback errors.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.custom.WhiteLatexWitherEntity;
import net.syrero.furmutage.furmutage;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Phase-based minion spawns for the White Latex Wither.
 *
 * NBT flags on the wither prevent spawning a phase's minions twice.
 *
 * 50%  → flyer drones
 * 25%  → heavy unites
 */
public final class WhiteLatexWitherMinionHelper {

    /**
     * Boolean keys in the wither's persistent data; once a key is true, that phase's minions are
     * not spawned again.
     */
    public static final String SPAWNED_FLYERS_TAG = "furmutage_wither_spawned_flyers";
    public static final String SPAWNED_ELITES_TAG = "furmutage_wither_spawned_elites";

    private static final int FLYER_COUNT = 5;
    private static final int ELITE_COUNT = 2;
    private static final double SPAWN_RADIUS = 4.0;
    private static final double FLYER_SPAWN_Y_OFFSET = 2.0;

    private WhiteLatexWitherMinionHelper() {}

    public static void trySpawnPhaseMinions(WhiteLatexWitherEntity wither, ServerLevel level) {
        // A null wither, or one failing m_6084_, spawns nothing.
        if (wither == null || !wither.m_6084_()) return;

        // With 100 of 200 health the ratio is 0.5, meeting the flyer threshold; a ratio that drops
        // straight from above 0.5 to 0.2 triggers both phases in the same call.
        float ratio = wither.m_21223_() / wither.m_21233_();
        var data = wither.getPersistentData();

        if (ratio <= 0.5f && !data.m_128471_(SPAWNED_FLYERS_TAG)) {
            // The flag is written before spawning, so if spawnRing throws, the phase still counts
            // as done and is not retried.
            data.m_128379_(SPAWNED_FLYERS_TAG, true);
            spawnRing(wither, level, ModEntities.WHITE_LATEX_FLYER_DRONE.get(), FLYER_COUNT, FLYER_SPAWN_Y_OFFSET);
        }

        if (ratio <= 0.25f && !data.m_128471_(SPAWNED_ELITES_TAG)) {
            data.m_128379_(SPAWNED_ELITES_TAG, true);
            // Heavy unites spawn at the wither's own height, with a y offset of 0.
            spawnRing(wither, level, ModEntities.PURE_WHITE_LATEX_HEAVY_UNITE.get(), ELITE_COUNT, 0);
        }
    }

    private static void spawnRing(
            LivingEntity center,
            ServerLevel level,
            EntityType<? extends Mob> type,
            int count,
            double yOffset) {

        // A non-positive count or a null type spawns nothing, which also avoids dividing by zero
        // in the angle step.
        if (count <= 0 || type == null) return;

        for (int i = 0; i < count; i++) {
            // Spacing is 360/count degrees, converted to radians. For 5 flyers the angles are 0,
            // 72, 144, 216 and 288 degrees, so the minion at i=1 sits about 1.24 blocks along x
            // and 3.80 along z from the center. The 2 elites sit 4 blocks away on opposite sides
            // along x.
            double angle = (i * (360.0 / count)) * Math.PI / 180.0;
            double cx = center.m_20185_() + Math.cos(angle) * SPAWN_RADIUS;
            double cy = center.m_20186_() + yOffset;
            double cz = center.m_20189_() + Math.sin(angle) * SPAWN_RADIUS;

            Mob minion = type.m_20615_(level);
            // A null from m_20615_ skips that slot, so fewer than count minions can appear.
            if (minion == null) continue;
            minion.m_7678_(cx, cy, cz, center.m_146908_(), 0f);
            if (minion instanceof PathfinderMob pmob) {
                finalizeSpawn(pmob, level);
            } else {
                try {
                    minion.m_6518_(level, level.m_6436_(minion.m_20183_()), MobSpawnType.EVENT, null, null);
                } catch (IllegalArgumentException ex) {
                    if (ex.getMessage() != null && ex.getMessage().contains("attack_knockback")) {
                        furmutage.LOGGER.debug("Ignoring attack_knockback during white latex wither minion spawn: {}", ex.getMessage());
                    } else {
                        // Any other IllegalArgumentException propagates out of spawnRing and
                        // trySpawnPhaseMinions and ends the ring early, while minions already
                        // added stay.
                        throw ex;
                    }
                }
            }
            // Reached from both branches, so PathfinderMob and other minions are added the same
            // way once finalized.
            level.m_7967_(minion);
        }
    }

    /** Finalizes spawn, ignoring IllegalArgumentExceptions that mention
     * attack_knockback so they don't break the minion summons.
     */
    private static void finalizeSpawn(PathfinderMob mob, ServerLevel level) {
        try {
            mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.EVENT, null, null);
        } catch (IllegalArgumentException ex) {
            if (ex.getMessage() != null && ex.getMessage().contains("attack_knockback")) {
                furmutage.LOGGER.debug("Ignoring attack_knockback during white latex wither minion spawn: {}", ex.getMessage());
            } else {
                throw ex;
            }
        }
    }
}
