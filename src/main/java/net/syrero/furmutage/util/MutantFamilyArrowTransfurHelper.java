/*
 * Handles arrows tipped with the latex mutant family form, reading the form from the arrow's
 * persistent data and able to strip it. Each hit on a non-player, non-latex mob adds a fixed
 * amount to progress stored in the victim's persistent data. Once that reaches the victim's
 * transfur tolerance, the stored progress is cleared and the victim is swapped for a new latex
 * mutant family mob in the same spot, carrying over its health fraction and custom name.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.ModEntities;
import net.syrero.furmutage.entity.ModTransfurVariants;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyEntity;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity;
import net.syrero.furmutage.furmutage;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.item.LatexTippedArrowItem;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.TagUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

import org.jetbrains.annotations.Nullable;

public final class MutantFamilyArrowTransfurHelper {

    /**
     * Progress added by each arrow hit.
     */
    public static final float ARROW_TRANSFUR_PROGRESS = 8f;

    /**
     * Persistent-data key that keeps a victim's accumulated arrow progress between hits.
     */
    private static final String ARROW_PROGRESS_TAG = "furmutage:mutant_family_arrow_progress";

    private MutantFamilyArrowTransfurHelper() {}

    public static boolean isMutantFamilyForm(ResourceLocation formId) {
        return ModTransfurVariants.LATEX_MUTANT_FAMILY.get().getFormId().equals(formId);
    }

    @Nullable
    public static ResourceLocation getArrowForm(Arrow arrow) {
        // Returns null when the arrow carries no form location.
        return TagUtil.getResourceLocation(arrow.getPersistentData(), LatexTippedArrowItem.FORM_LOCATION);
    }

    public static boolean isMutantFamilyArrow(Arrow arrow) {
        ResourceLocation form = getArrowForm(arrow);
        return form != null && isMutantFamilyForm(form);
    }

    public static void stripFormTag(Arrow arrow) {
        arrow.getPersistentData().m_128473_(LatexTippedArrowItem.FORM_LOCATION);
    }

    public static boolean applyMobArrowProgress(LivingEntity victim, ServerLevel level) {
        if (victim instanceof Player) {
            return false;
        }
        if (victim instanceof LatexMutantFamilyEntity || victim instanceof LatexMutantFamilyFormEntity) {
            return false;
        }
        if (TransfurVariant.getEntityVariant(victim) != null) {
            return false;
        }

        // A tolerance of zero or below falls back to 100.
        float tolerance = (float) ProcessTransfur.getEntityTransfurTolerance(victim);
        if (tolerance <= 0) {
            tolerance = 100.0F;
        }

        // Progress accumulates per hit until it reaches the victim's transfur tolerance
        float progress = victim.getPersistentData().m_128457_(ARROW_PROGRESS_TAG) + ARROW_TRANSFUR_PROGRESS;
        // An absent key reads as 0. With tolerance 100, twelve hits store 96, and the thirteenth
        // reaches 104 and triggers the swap.
        if (progress >= tolerance) {
            // Progress is cleared before the replacement, so a failed replacement starts counting
            // again from zero.
            victim.getPersistentData().m_128473_(ARROW_PROGRESS_TAG);
            return replaceWithMutantFamilyMob(victim, level);
        }

        victim.getPersistentData().m_128350_(ARROW_PROGRESS_TAG, progress);
        return false;
    }

    /**
     * Returns true only when the new mob was added to the level and the original was discarded.
     * Players, family mobs and dead entities are refused.
     */
    public static boolean replaceWithMutantFamilyMob(LivingEntity toReplace, ServerLevel level) {
        if (toReplace instanceof Player || toReplace instanceof LatexMutantFamilyEntity) {
            return false;
        }
        if (!toReplace.m_6084_()) {
            return false;
        }
        try {
            Mob mutant = ModEntities.LATEX_MUTANT_FAMILY.get().m_20615_(level);
            if (mutant == null) {
                return false;
            }
            mutant.m_7678_(
                    toReplace.m_20185_(), toReplace.m_20186_(), toReplace.m_20189_(),
                    toReplace.m_146908_(), toReplace.m_146909_());
            // Keeps the health fraction rather than the amount, so a victim at 10 of 20 gives a
            // mutant half of its own maximum. Skipped when the maximum is zero, which would
            // otherwise be divided by.
            if (toReplace.m_21233_() > 0) {
                float healthPercent = toReplace.m_21223_() / toReplace.m_21233_();
                mutant.m_21153_(mutant.m_21233_() * healthPercent);
            }
            if (toReplace.m_8077_()) {
                mutant.m_6593_(toReplace.m_7770_());
                mutant.m_20340_(toReplace.m_20151_());
            }
            // An IllegalArgumentException from finalizeSpawn whose message mentions
            // attack_knockback is logged and spawning continues. Any other is rethrown to the
            // outer handler.
            try {
                mutant.m_6518_(level, level.m_6436_(toReplace.m_20183_()),
                        MobSpawnType.EVENT, null, null);
            } catch (IllegalArgumentException e) {
                if (e.getMessage() == null || !e.getMessage().contains("attack_knockback")) {
                    throw e;
                }
                furmutage.LOGGER.debug(
                        "Ignoring attack_knockback during mutant family arrow finalizeSpawn: {}", e.getMessage());
            }
            // The new mob joins the level before the old entity is discarded, and the discard is
            // the last step.
            level.m_7967_(mutant);
            toReplace.m_146870_();
            return true;
        } catch (Throwable t) {
            furmutage.LOGGER.warn("Failed to convert {} into latex mutant family mob: {}",
                    toReplace.m_6095_().m_20675_(), t.getMessage());
            return false;
        }
    }
}
