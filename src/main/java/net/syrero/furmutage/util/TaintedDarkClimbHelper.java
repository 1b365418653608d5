/*
 * Decides which transfur variants receive the dark tainted climb ability, adds it to a variant
 * instance's ability map, and answers whether a player may climb tainted dark wood. A variant
 * qualifies through the DARK_LATEXES entity tag or a substring match on its form id.
 * appendClimbAbilityIfEligible rebuilds the instance's immutable ability map with the climb entry
 * added. canClimbTaintedDarkWood then requires that ability to be the selected one and the entity
 * to be touching a tainted dark climbable block.
 */
package net.syrero.furmutage.util;

import com.google.common.collect.ImmutableMap;

import java.util.Locale;

import net.syrero.furmutage.ability.DarkTaintedClimbAbility;
import net.syrero.furmutage.ability.ModAbilities;
import net.syrero.furmutage.config.TransfurTeamHelper;
import net.syrero.furmutage.mixins.TransfurVariantInstanceAbilityAccessor;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.init.ChangedTags;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Grants the dark tainted climb ability to dark latex transfurred players.
 */
public final class TaintedDarkClimbHelper {

    private TaintedDarkClimbHelper() {
    }

    /**
     * Null or non-transfurred players never count. A dark latex type is enough on its own, and
     * only when it is absent is the team number checked.
     */
    public static boolean isDarkTeamTransfurred(Player player) {
        if (player == null || !TransfurTeamHelper.isPlayerTransfurred(player)) {
            return false;
        }
        if (LatexType.getEntityLatexType(player) == ChangedLatexTypes.DARK_LATEX.get()) {
            return true;
        }
        // Team 2 is the dark latex team
        return TransfurTeamHelper.getPlayerTransfurTeam(player) == 2;
    }

    public static boolean shouldGrantClimbAbility(TransfurVariant<?> parent) {
        if (parent == null) {
            return false;
        }
        if (parent.getEntityType().m_204039_(ChangedTags.EntityTypes.DARK_LATEXES)) {
            return true;
        }
        // Variants outside the tag can still qualify by form id; for example, an id containing
        // "latex_crow" matches below.
        return isDarkFormId(parent.getFormId());
    }

    private static boolean isDarkFormId(ResourceLocation formId) {
        if (formId == null) {
            return false;
        }
        // The whole id is lowercased, namespace included, so matching ignores case and namespace;
        // a hypothetical "somemod:Dark_Latex_Fox" matches "dark_latex".
        String id = formId.toString().toLowerCase(Locale.ROOT);
        return id.contains("dark_latex")
                || id.contains("phage_latex")
                || id.contains("crystal_wolf")
                || id.contains("latex_benign_wolf")
                || id.contains("latex_crow");
    }

    public static void appendClimbAbilityIfEligible(
            TransfurVariantInstance<?> instance,
            Player player,
            TransfurVariant<?> parent) {
        if (instance == null || player == null || !shouldGrantClimbAbility(parent)) {
            return;
        }
        // Without this guard the builder below would receive the climb key twice, and Guava's
        // ImmutableMap.Builder.build throws on duplicate keys.
        if (instance.hasAbility(ModAbilities.DARK_TAINTED_CLIMB.get())) {
            return;
        }
        DarkTaintedClimbAbility climb = ModAbilities.DARK_TAINTED_CLIMB.get();
        // The existing map is not edited in place: a new immutable map holding every current entry
        // plus the climb instance is swapped in through the mixin accessor.
        ImmutableMap.Builder<AbstractAbility<?>, AbstractAbilityInstance> builder = ImmutableMap.builder();
        builder.putAll(instance.abilityInstances);
        builder.put(climb, climb.makeInstance(IAbstractChangedEntity.forPlayer(player)));
        ((TransfurVariantInstanceAbilityAccessor) instance).furmutage$setAbilityInstances(builder.build());
    }

    public static boolean hasClimbAbility(Player player) {
        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
        return variant != null && variant.hasAbility(ModAbilities.DARK_TAINTED_CLIMB.get());
    }

    public static boolean isClimbAbilitySelected(Player player) {
        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
        if (variant == null || !variant.hasAbility(ModAbilities.DARK_TAINTED_CLIMB.get())) {
            return false;
        }
        // Having the ability is not enough; it must also be the variant's currently selected
        // ability.
        return ModAbilities.DARK_TAINTED_CLIMB.get().equals(variant.selectedAbility);
    }

    /**
     * Non-players always get false, as do players without the climb selected, before any block
     * contact is tested.
     */
    public static boolean canClimbTaintedDarkWood(LivingEntity entity) {
        if (entity instanceof Player player) {
            if (!isClimbAbilitySelected(player)) {
                return false;
            }
            return TaintedBlocks.isTouchingTaintedDarkClimbable(entity);
        }
        return false;
    }
}
