/*
 * Decides whether a player's transfur variant is a wolf: it first tests the Changed wolf variant
 * tag, then falls back to TransfurTeamHelper's "wolf" keyword match.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.config.TransfurTeamHelper;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;

/**
 * Checks Changed transfur variant tags safely when compat classes may be absent.
 */
public final class ChangedTransfurTagHelper {
    /**
     * Key for Changed's latex_variant registry, built by name; the wolf tag below is defined
     * against it.
     */
    private static final ResourceKey<Registry<TransfurVariant<?>>> LATEX_VARIANT_REGISTRY =
            ResourceKey.m_135788_(ResourceLocation.fromNamespaceAndPath("changed", "latex_variant"));
    public static final TagKey<TransfurVariant<?>> LATEX_VARIANT_WOLF = TagKey.m_203882_(
            LATEX_VARIANT_REGISTRY,
            ResourceLocation.fromNamespaceAndPath("changed", "wolf"));

    private ChangedTransfurTagHelper() {
    }

    public static boolean playerHasWolfTransfurVariant(Player player) {
        if (player == null) {
            return false;
        }
        // Any Throwable from the lookup, including linkage errors, is swallowed so that the
        // keyword match still runs. A null or untagged variant also reaches that fallback, so a
        // keyword hit alone returns true.
        try {
            var variant = TransfurVariant.getEntityVariant(player);
            if (variant != null && variant.is(LATEX_VARIANT_WOLF)) {
                return true;
            }
        } catch (Throwable ignored) {
            // Fall back to keyword matching if the Changed lookup fails
        }
        return TransfurTeamHelper.playerTransfurMatchesPetKeywords(player, "wolf");
    }
}
