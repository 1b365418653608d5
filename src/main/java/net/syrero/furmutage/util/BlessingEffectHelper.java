/*
 * Classifies living entities for blessing effects by team and latex type. Players are resolved
 * through their latex type, their transfur form id, and TransfurTeamHelper. Other entities are
 * resolved through their entity-type registry key looked up in LatexTeamConfig. Team number 1 is
 * treated as white latex and team 2 as dark latex. The Roselight checks delegate to these
 * membership tests, and applyBlessingOnDrink adds the blessing effect to a player.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.config.LatexTeamConfig;
import net.syrero.furmutage.config.TransfurTeamHelper;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Shared team/type checks for blessing effects. */
public final class BlessingEffectHelper {
    private BlessingEffectHelper() {
    }

    /**
     * Players count when TransfurTeamHelper reports them transfurred. Other entities count when
     * their registry key string is configured in any team, and an unregistered type is never a
     * combatant.
     */
    public static boolean isTransfurredCombatant(LivingEntity entity) {
        if (entity instanceof Player player) {
            return TransfurTeamHelper.isPlayerTransfurred(player);
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return key != null && LatexTeamConfig.isEntityInTeam(key.toString());
    }

    /**
     * Returns 0 for a non-player whose type has no registry key. Otherwise the value comes
     * straight from TransfurTeamHelper or LatexTeamConfig.
     */
    public static int getEntityTeam(LivingEntity entity) {
        if (entity instanceof Player player) {
            return TransfurTeamHelper.getPlayerTransfurTeam(player);
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (key == null) {
            return 0;
        }
        return LatexTeamConfig.getTeamForEntity(key.toString());
    }

    /** White Latex members are immune to the Roselight blessing. */
    public static boolean isImmuneToRoselightBlessing(LivingEntity entity) {
        return isWhiteLatexMember(entity);
    }

    /** Dark Latex members qualify for Roselight's transfur progress bonus. */
    public static boolean qualifiesForRoselightTransfurBonus(LivingEntity entity) {
        return isDarkLatexMember(entity);
    }

    /**
     * For players the latex type decides first, then form-id substrings, then team 1. Dark markers
     * are tested before white ones, so a form id containing both counts as dark here and in
     * isDarkLatexMember. An unresolved type and empty form id fall through to the team check.
     */
    public static boolean isWhiteLatexMember(LivingEntity entity) {
        if (entity instanceof Player player) {
            LatexType latexType = getPlayerLatexType(player);
            if (latexType == ChangedLatexTypes.WHITE_LATEX.get()) {
                return true;
            }
            if (latexType == ChangedLatexTypes.DARK_LATEX.get()) {
                return false;
            }
            String formId = TransfurTeamHelper.getPlayerTransfurFormIdLower(player);
            if (!formId.isEmpty()) {
                if (matchesDarkFormId(formId)) {
                    return false;
                }
                if (matchesWhiteFormId(formId)) {
                    return true;
                }
            }
            return TransfurTeamHelper.getPlayerTransfurTeam(player) == 1;
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return key != null && LatexTeamConfig.getTeamForEntity(key.toString()) == 1;
    }

    /**
     * Mirrors isWhiteLatexMember with the roles swapped. For example, a player with no latex type,
     * an empty form id and team 2 is dark, and so is a non-player whose configured team is 2.
     */
    public static boolean isDarkLatexMember(LivingEntity entity) {
        if (entity instanceof Player player) {
            LatexType latexType = getPlayerLatexType(player);
            if (latexType == ChangedLatexTypes.DARK_LATEX.get()) {
                return true;
            }
            if (latexType == ChangedLatexTypes.WHITE_LATEX.get()) {
                return false;
            }
            String formId = TransfurTeamHelper.getPlayerTransfurFormIdLower(player);
            if (!formId.isEmpty()) {
                if (matchesDarkFormId(formId)) {
                    return true;
                }
                if (matchesWhiteFormId(formId)) {
                    return false;
                }
            }
            return TransfurTeamHelper.getPlayerTransfurTeam(player) == 2;
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return key != null && LatexTeamConfig.getTeamForEntity(key.toString()) == 2;
    }

    /**
     * Any throwable becomes null, which matches neither latex type, so callers move on to the
     * form-id and team checks.
     */
    private static LatexType getPlayerLatexType(Player player) {
        try {
            return LatexType.getEntityLatexType(player);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Plain substring matching, so any form id merely containing one of these fragments counts as
     * dark.
     */
    private static boolean matchesDarkFormId(String formId) {
        return formId.contains("dark_latex")
                || formId.contains("crystal_wolf")
                || formId.contains("phage_latex")
                || formId.contains("latex_benign_wolf")
                || formId.contains("latex_crow");
    }

    private static boolean matchesWhiteFormId(String formId) {
        return formId.contains("white_latex")
                || formId.contains("pure_white")
                || formId.contains("behemoth")
                || formId.contains("milk_pudding")
                || formId.contains("headless_knight");
    }

    /**
     * True only when the registry key's m_135827_ equals "furmutage"; an unregistered type gives
     * false.
     */
    public static boolean isFurmutageEntity(LivingEntity entity) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return key != null && "furmutage".equals(key.m_135827_());
    }

    public static void applyBlessingOnDrink(Player player, RegistryObject<MobEffect> blessingEffect, int durationTicks) {
        // The effect is applied at amplifier 0 with the ambient flag off and the visible and icon
        // flags on.
        player.m_7292_(new MobEffectInstance(blessingEffect.get(), durationTicks, 0, false, true, true));
    }
}
