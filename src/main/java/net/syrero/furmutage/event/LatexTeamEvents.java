package net.syrero.furmutage.event;

import net.syrero.furmutage.config.LatexTeamConfig;
import net.syrero.furmutage.config.TransfurTeamHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Team lookups for living entities, with the codes of LatexTeamConfig (1 white, 2 dark).
 */
public class LatexTeamEvents {

    /**
     * Players use their transfur team; other entities use the configured team for their type id.
     */
    public static int getEffectiveTeam(LivingEntity entity) {
        if (entity instanceof Player p) {
            return TransfurTeamHelper.getPlayerTransfurTeam(p);
        }

        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // A type with no registry key is looked up under an empty id.
        String id = key != null ? key.toString() : "";
        return LatexTeamConfig.getTeamForEntity(id);
    }

    /**
     * True for the entity types LatexTeamConfig lists as white latex non-attack entities; the
     * latex team switch plays no part.
     */
    public static boolean isWhiteLatexNonAttackTarget(LivingEntity entity) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return key != null && LatexTeamConfig.isWhiteLatexNonAttackEntity(key.toString());
    }
}
