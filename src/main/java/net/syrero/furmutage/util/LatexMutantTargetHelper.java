/*
 * Decides whether a living entity is a non-latex humanoid that latex mutants may go after.
 * Latex-related entities are excluded first: by class, by the helper for Changed and addon
 * entities, by the configured latex team list, or by having a transfur variant. A remaining entity
 * qualifies only as a non-spectator player without one abilities flag, a villager, zombie,
 * skeleton, raider, witch or iron golem, or a ravager matched by registry name.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.config.LatexTeamConfig;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraftforge.registries.ForgeRegistries;

public final class LatexMutantTargetHelper {
    private LatexMutantTargetHelper() {
    }

    public static boolean isNonLatexHumanoidVictim(LivingEntity target) {
        if (target == null || !target.m_6084_()) {
            return false;
        }
        if (target instanceof WhiteLatexEntity) {
            return false;
        }
        if (ChangedModEntityHelper.isChangedOrAddonEntity(target)) {
            return false;
        }
        ResourceLocation entityKey = ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_());
        // Team membership is matched against the full registry name in namespace:path form.
        if (entityKey != null && LatexTeamConfig.isEntityInTeam(entityKey.toString())) {
            return false;
        }
        // Any failure while resolving a variant is swallowed and the checks go on, so a lookup
        // error counts as having no variant.
        try {
            if (TransfurVariant.getEntityVariant(target) != null) {
                return false;
            }
        } catch (Throwable ignored) {
        }
        if (target instanceof Player player) {
            // Players pass unless they are spectators or have this abilities flag set.
            return !player.m_5833_() && !player.m_150110_().f_35937_;
        }
        if (target instanceof AbstractVillager || target instanceof Villager) {
            return true;
        }
        if (target instanceof Zombie || target instanceof Skeleton
                || target instanceof Raider) {
            return true;
        }
        if (target instanceof Witch) {
            return true;
        }
        if (target instanceof IronGolem) {
            return true;
        }
        return entityKey != null && "minecraft:ravager".equals(entityKey.toString());
    }
}
