/*
 * Gives white latex mobs one shared melee hit by passing the attacker and target to
 * InfectedLatexMeleeHelper.doHurtTarget, along with the pure white latex wolf variant, a
 * GRAB_REPLICATE hazard context and two fixed numbers.
 */
package net.syrero.furmutage.entity.custom;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/**
 * Melee transfur using the pure white latex wolf variant.
 */
public final class WhiteLatexTransfurMeleeHelper {

    private WhiteLatexTransfurMeleeHelper() {}

    /**
     * Returns whatever the shared helper returns; every caller gets the same variant, context and
     * numeric arguments.
     */
    public static boolean doHurtTarget(Mob mob, Entity target) {
        return InfectedLatexMeleeHelper.doHurtTarget(mob, target, ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), 3.0D, 2.0F);
    }
}
