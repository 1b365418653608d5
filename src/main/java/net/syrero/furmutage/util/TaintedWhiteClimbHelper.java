/*
 * Decides which transfur variants get the white tainted climb ability, adds it to a variant
 * instance's ability map, and answers whether a player may climb tainted white wood. Eligibility
 * first rejects anything the dark helper would grant, so no variant qualifies for both climbs. It
 * then accepts the white latex type, a white form match on the entity registry key, or a substring
 * match on the form id. The append and climb checks work like the dark helper's: the ability map
 * is rebuilt with the new entry, and climbing needs the ability selected plus contact with a
 * tainted white climbable block.
 */
package net.syrero.furmutage.util;

import com.google.common.collect.ImmutableMap;

import java.util.Locale;

import net.syrero.furmutage.ability.ModAbilities;
import net.syrero.furmutage.ability.WhiteTaintedClimbAbility;
import net.syrero.furmutage.config.TransfurTeamHelper;
import net.syrero.furmutage.mixins.TransfurVariantInstanceAbilityAccessor;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.init.ChangedTags;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Grants the white tainted climb ability to white latex transfurred players.
 */
public final class TaintedWhiteClimbHelper {

    private TaintedWhiteClimbHelper() {
    }

    public static boolean shouldGrantClimbAbility(TransfurVariant<?> parent) {
        if (parent == null) {
            return false;
        }
        // Dark classification takes priority, so a variant matching both the white and the dark
        // rules gets only the dark climb.
        if (parent.getEntityType().m_204039_(ChangedTags.EntityTypes.DARK_LATEXES)) {
            return false;
        }
        if (TaintedDarkClimbHelper.shouldGrantClimbAbility(parent)) {
            return false;
        }
        // Compared by identity against the white latex type.
        Object latexType = parent.getLatexType();
        if (latexType == ChangedLatexTypes.WHITE_LATEX.get()) {
            return true;
        }
        // The entity type's registry key is lowercased and checked by
        // TransfurTeamHelper.matchesWhiteForm; a null key skips this test.
        ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(parent.getEntityType());
        if (entityKey != null && TransfurTeamHelper.matchesWhiteForm(entityKey.toString().toLowerCase(Locale.ROOT))) {
            return true;
        }
        return isWhiteFormId(parent.getFormId());
    }

    private static boolean isWhiteFormId(ResourceLocation formId) {
        if (formId == null) {
            return false;
        }
        // Case-insensitive substring matching over the whole id; "custom_latex" admits any form
        // whose id contains it, whatever the namespace.
        String id = formId.toString().toLowerCase(Locale.ROOT);
        return id.contains("pure_white")
                || id.contains("white_latex")
                || id.contains("latex_mutant_family")
                || id.contains("latex_mutant_bomber")
                || id.contains("latex_snake")
                || id.contains("headless_knight")
                || id.contains("behemoth")
                || id.contains("milk_pudding")
                || id.contains("custom_latex");
    }

    public static void appendClimbAbilityIfEligible(
            TransfurVariantInstance<?> instance,
            Player player,
            TransfurVariant<?> parent) {
        if (instance == null || player == null || !shouldGrantClimbAbility(parent)) {
            return;
        }
        // Prevents adding the same key twice, which ImmutableMap.Builder.build would reject with
        // an exception.
        if (instance.hasAbility(ModAbilities.WHITE_TAINTED_CLIMB.get())) {
            return;
        }
        WhiteTaintedClimbAbility climb = ModAbilities.WHITE_TAINTED_CLIMB.get();
        // Existing entries come first and the climb instance comes last; the resulting map
        // replaces the instance's map through the mixin accessor.
        ImmutableMap.Builder<AbstractAbility<?>, AbstractAbilityInstance> builder = ImmutableMap.builder();
        builder.putAll(instance.abilityInstances);
        builder.put(climb, climb.makeInstance(IAbstractChangedEntity.forPlayer(player)));
        ((TransfurVariantInstanceAbilityAccessor) instance).furmutage$setAbilityInstances(builder.build());
    }

    public static boolean isClimbAbilitySelected(Player player) {
        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
        if (variant == null || !variant.hasAbility(ModAbilities.WHITE_TAINTED_CLIMB.get())) {
            return false;
        }
        // True only when the climb ability is both present and selected.
        return ModAbilities.WHITE_TAINTED_CLIMB.get().equals(variant.selectedAbility);
    }

    /**
     * Non-players, and players without the climb selected, never climb, whatever blocks they
     * touch.
     */
    public static boolean canClimbTaintedWhiteWood(LivingEntity entity) {
        if (entity instanceof Player player) {
            if (!isClimbAbilitySelected(player)) {
                return false;
            }
            return TaintedBlocks.isTouchingTaintedWhiteClimbable(entity);
        }
        return false;
    }
}
