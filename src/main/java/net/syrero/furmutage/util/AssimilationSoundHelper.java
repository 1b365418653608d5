/*
 * Throttles transfur sounds on the server using one static record of the last allowed sound,
 * shared across all levels: its dimension, block position and game tick. A request is refused when
 * it falls in the same dimension, fewer than 20 ticks after that record and within 24 blocks of
 * it. Any other request replaces the record and is allowed.
 */
package net.syrero.furmutage.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class AssimilationSoundHelper {
    private static final int TRANSFUR_SOUND_COOLDOWN_TICKS = 20;
    private static final int TRANSFUR_SOUND_RADIUS = 24;

    private static ResourceKey<Level> lastDimension;
    private static BlockPos lastSoundPos;
    /**
     * The first call never reaches the tick comparison, because lastDimension is still null and
     * short-circuits the check.
     */
    private static long lastSoundTick = Long.MIN_VALUE;

    private AssimilationSoundHelper() {
    }

    // Suppresses a transfur sound played close to the previous one in both time and space.
    public static boolean tryAllowTransfurSound(LivingEntity entity) {
        // A null entity, or one whose level has m_5776_ set or is not a ServerLevel, is always
        // allowed and leaves the record untouched.
        if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level)) {
            return true;
        }

        ResourceKey<Level> dimension = level.m_46472_();
        long now = level.m_46467_();
        BlockPos pos = entity.m_20183_();

        if (lastDimension != null
                && lastDimension.equals(dimension)
                && lastSoundPos != null
                && now - lastSoundTick < TRANSFUR_SOUND_COOLDOWN_TICKS
                && lastSoundPos.m_123331_(pos) <= (double) (TRANSFUR_SOUND_RADIUS * TRANSFUR_SOUND_RADIUS)) {
            return false;
        }

        // Only allowed sounds update the record. Suppressed ones therefore never extend the
        // window, and the first request 20 or more ticks after the last allowed sound passes.
        lastDimension = dimension;
        lastSoundPos = pos;
        lastSoundTick = now;
        return true;
    }
}
