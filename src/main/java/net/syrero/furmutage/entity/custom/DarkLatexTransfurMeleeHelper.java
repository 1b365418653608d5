package net.syrero.furmutage.entity.custom;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/**
 * Shared melee transfur helper for ALL "Dark Latex infected animals".
 */
public final class DarkLatexTransfurMeleeHelper {
    private DarkLatexTransfurMeleeHelper() {}

    /**
     * Every infected animal, whatever its species, turns its target into DARK_LATEX_WOLF_MALE. The
     * returned flag is the one from InfectedLatexMeleeHelper.
     */
    public static boolean doHurtTarget(Mob mob, Entity target) {
        // Hits transfur the target into a dark latex wolf by grab replication
        return InfectedLatexMeleeHelper.doHurtTarget(
                mob,
                target,
                ChangedTransfurVariants.DARK_LATEX_WOLF_MALE.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                3.0D,
                2.0F
        );
    }
}
