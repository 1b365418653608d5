/*
 * Tells whether a player is currently transfurred into the latex mutant bomber variant by
 * comparing the parent of the player's active variant instance. A player with no variant gives
 * false.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.player.Player;

public final class MutantBomberFormHelper {

    private MutantBomberFormHelper() {}

    public static boolean isBomberPlayer(Player player) {
        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
        return variant != null && variant.getParent() == ModTransfurVariants.LATEX_MUTANT_BOMBER.get();
    }
}
