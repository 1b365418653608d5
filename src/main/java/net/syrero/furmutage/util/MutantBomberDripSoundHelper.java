/*
 * Plays the latex drip sound from an entity with randomized volume and pitch, and gives callers
 * random idle cooldowns and a fixed fuse drip interval.
 */
package net.syrero.furmutage.util;

import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class MutantBomberDripSoundHelper {
    public static final int IDLE_DRIP_MIN_INTERVAL = 30;
    public static final int IDLE_DRIP_MAX_INTERVAL = 50;
    public static final int FUSE_DRIP_INTERVAL = 2;

    private MutantBomberDripSoundHelper() {
    }

    public static void playDrip(Level level, Entity entity) {
        playDrip(level, entity, 1.0F, 1.0F);
    }

    public static void playDrip(Level level, Entity entity, float volumeScale, float pitchScale) {
        // Client-side calls do nothing, so the sound is only started from the server level.
        if (level.m_5776_()) {
            return;
        }
        // Before scaling, volume falls in [0.5, 0.65) and pitch in [0.8, 1.15). With volumeScale 2
        // the volume lands between 1.0 and 1.3.
        float volume = (0.5f + level.m_213780_().m_188501_() * 0.15f) * volumeScale;
        float pitch = (0.8f + level.m_213780_().m_188501_() * 0.35f) * pitchScale;
        entity.m_5496_(ChangedSounds.LATEX_DRIP.get(), volume, pitch);
    }

    public static int nextIdleCooldown(Level level) {
        // nextInt(21) gives 0 to 20, so the cooldown is 30 to 50 inclusive.
        return IDLE_DRIP_MIN_INTERVAL + level.m_213780_().m_188503_(IDLE_DRIP_MAX_INTERVAL - IDLE_DRIP_MIN_INTERVAL + 1);
    }
}
