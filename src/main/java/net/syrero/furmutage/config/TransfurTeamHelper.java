package net.syrero.furmutage.config;

import java.util.Locale;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Team and form checks for transfurred players, from the Changed form they hold. Team codes are
 * those of LatexTeamConfig: 0 none, 1 white, 2 dark.
 */
public final class TransfurTeamHelper {

    private TransfurTeamHelper() {
    }

    public static boolean isPlayerTransfurred(Player player) {
        return ProcessTransfur.getPlayerTransfurVariant(player) != null;
    }

    /**
     * The entity type id of the player's form, looked up in LatexTeamConfig's white and dark
     * lists (white first). An untransfurred player, or a form in neither list, gives 0.
     */
    public static int getPlayerTransfurTeam(Player player) {
        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
        if (variant == null) {
            return LatexTeamConfig.TEAM_NONE;
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(variant.getParent().getEntityType());
        if (key == null) {
            return LatexTeamConfig.TEAM_NONE;
        }
        String id = key.toString().toLowerCase(Locale.ROOT);
        if (matchesWhiteForm(id)) {
            return LatexTeamConfig.TEAM_WHITE;
        }
        if (LatexTeamConfig.getDarkLatexEntities().contains(id)) {
            return LatexTeamConfig.TEAM_DARK;
        }
        return LatexTeamConfig.TEAM_NONE;
    }

    /**
     * The player's form id in lower case, e.g. "changed:form_pure_white_latex_wolf", or "" when
     * the player is not transfurred. Never null.
     */
    public static String getPlayerTransfurFormIdLower(Player player) {
        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(player);
        if (variant == null) {
            return "";
        }
        return variant.getParent().getFormId().toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Untransfurred players can receive progress; so can any other living entity that is not a
     * Changed entity (latex already).
     */
    public static boolean canReceiveTransfurProgress(LivingEntity entity) {
        if (entity instanceof Player player) {
            return !isPlayerTransfurred(player);
        }
        return !(entity instanceof ChangedEntity);
    }

    /**
     * True when the lower-case entity type id is on LatexTeamConfig's white latex list.
     */
    public static boolean matchesWhiteForm(String entityTypeIdLower) {
        return entityTypeIdLower != null && LatexTeamConfig.getWhiteLatexEntities().contains(entityTypeIdLower);
    }

    /**
     * True when the player's lower-case form id contains any of the keywords, e.g. "wolf".
     */
    public static boolean playerTransfurMatchesPetKeywords(Player player, String... keywords) {
        String formId = getPlayerTransfurFormIdLower(player);
        if (formId.isEmpty()) {
            return false;
        }
        for (String keyword : keywords) {
            if (formId.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
