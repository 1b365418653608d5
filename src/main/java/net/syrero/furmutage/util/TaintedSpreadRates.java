package net.syrero.furmutage.util;

import net.minecraft.util.RandomSource;

/**
 * Shared tuning for tainted block spread.
 */
public final class TaintedSpreadRates {
    private TaintedSpreadRates() {
    }

    /** Global multiplier applied to base block spread chances. */
    private static final float SPREAD_SPEED_MULTIPLIER = 1.3F;

    /**
     * A scaled chance of 1 or more always passes without drawing a random number, e.g. base 0.8 ×
     * 1.3 = 1.04.
     */
    public static boolean rollBlockSpread(RandomSource random, float baseChance) {
        float chance = baseChance * SPREAD_SPEED_MULTIPLIER;
        if (chance >= 1.0F) {
            return true;
        }
        return random.m_188501_() < chance;
    }
}
