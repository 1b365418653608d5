/*
 * Decides whether a player is in mutant family form and gates that player's left-click melee on a
 * near-full attack charge. shouldBlockFamilyMelee is true only for family players whose charge is
 * below the threshold. triggerMeleeAnimation uses it as a guard, then forwards the click to the
 * player's LatexMutantFamilyFormEntity.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.player.Player;

/** Left-click melee requires full hold charge before triggering the swing animation. */
public final class MutantFamilyFormAttackHelper {

    /**
     * A charge of 0.999 or more passes, so a value just under 1 still counts as full.
     */
    private static final float MELEE_CHARGE_REQUIRED = 0.999f;

    private MutantFamilyFormAttackHelper() {}

    public static boolean isFamilyPlayer(Player player) {
        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
        // Compares by reference with the registered variant object; a player with no transfur
        // variant gives false.
        return variant != null && variant.getParent() == ModTransfurVariants.LATEX_MUTANT_FAMILY.get();
    }

    public static boolean isMeleeChargeReady(Player player) {
        return player.m_36403_(0.0f) >= MELEE_CHARGE_REQUIRED;
    }

    public static boolean shouldBlockFamilyMelee(Player player) {
        return isFamilyPlayer(player) && !isMeleeChargeReady(player);
    }

    public static void triggerMeleeAnimation(Player player) {
        if (shouldBlockFamilyMelee(player)) {
            return;
        }
        // Non-family players get past the guard above, so the parent is checked again here and
        // they are ignored.
        ProcessTransfur.ifPlayerTransfurred(player, (transfurredPlayer, variant) -> {
            if (variant.getParent() != ModTransfurVariants.LATEX_MUTANT_FAMILY.get()) {
                return;
            }
            ChangedEntity changedEntity = variant.getChangedEntity();
            if (changedEntity instanceof LatexMutantFamilyFormEntity form) {
                form.onPlayerLeftClickAttack(transfurredPlayer);
            }
        });
    }
}
