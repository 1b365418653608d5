package net.syrero.furmutage.util;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.player.Player;

/**
 * Players who can still be transfurred (not already running a Changed form).
 */
public final class UnassimilatedPlayerHelper {

    private UnassimilatedPlayerHelper() {}

    /**
     * Returns false for null and for the three player states checked here. Otherwise the player
     * qualifies only while no transfur variant is held.
     */
    public static boolean isUnassimilated(Player player) {
        if (player == null || !player.m_6084_() || player.m_7500_() || player.m_5833_()) {
            return false;
        }
        return ProcessTransfur.getPlayerTransfurVariant(player) == null;
    }
}
