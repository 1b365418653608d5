/*
 * Decides whether a living entity's vanilla sounds are played at the assimilation pitch returned
 * by assimilatedSoundPitch. A white latex wither follows only its m_6084_ state. Any other entity
 * must pass m_6084_, be a Mob without its own sound handling, and either be reported assimilated
 * by ProcessTransfur or carry one of ten infection tags.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.entity.custom.InfectedLatexAnimal;
import net.syrero.furmutage.entity.custom.WhiteLatexInfectedAnimalSounds;
import net.syrero.furmutage.entity.custom.WhiteLatexWitherEntity;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Slows vanilla assimilation mob sounds and voices (0.5x pitch).
 */
public final class AssimilatedMobSoundHelper {
    private static final String INFECTED_FOX_TAG = "furmutage_infected_fox";
    private static final String INFECTED_WOLF_TAG = "furmutage_infected_wolf";
    private static final String INFECTED_RABBIT_TAG = "furmutage_infected_rabbit";

    private AssimilatedMobSoundHelper() {}

    /** Sound pitch used for assimilated mobs. */
    public static float assimilatedSoundPitch() {
        return 0.5F;
    }

    /**
     * True when this living entity's vanilla sounds should use the 0.5x assimilation pitch.
     * Entities with their own sound handling are excluded.
     */
    public static boolean usesAssimilatedVanillaSoundPitch(LivingEntity entity) {
        // This check comes before the null test, which holds because instanceof is false for null;
        // a white latex wither skips hasCustomSoundHandling and the assimilation checks.
        if (entity instanceof WhiteLatexWitherEntity wither) {
            return wither.m_6084_();
        }
        if (entity == null
                || !entity.m_6084_()
                || hasCustomSoundHandling(entity)) {
            return false;
        }
        if (!(entity instanceof Mob mob)) {
            return false;
        }
        try {
            if (ProcessTransfur.isMobAssimilated(mob)) {
                return true;
            }
        } catch (Throwable ignored) {
            // Assimilation API unavailable — fall through to persistent tags.
        }
        CompoundTag data = mob.getPersistentData();
        // This list differs from AssimilatedMobHelper.hasAssimilationPersistentTag: the slime,
        // magma cube, cat, shulker and vex tags and the generic FURMUTAGE_ASSIMILATED_MOB_TAG do
        // not select the lower pitch here on their own.
        return data.m_128471_("furmutage_infected_spider")
                || data.m_128471_("furmutage_infected_guardian")
                || data.m_128471_("furmutage_infected_phantom")
                || data.m_128471_("furmutage_infected_blaze")
                || data.m_128471_("furmutage_infected_ghast")
                || data.m_128471_("furmutage_infected_zoglin")
                || data.m_128471_(INFECTED_WOLF_TAG)
                || data.m_128471_(INFECTED_FOX_TAG)
                || data.m_128471_(INFECTED_RABBIT_TAG)
                || data.m_128471_("furmutage_infected_bat");
    }

    private static boolean hasCustomSoundHandling(LivingEntity entity) {
        // The two latex animal types and Changed or addon entities are excluded, and so is any
        // type registered under the furmutage namespace; a type whose registry key is null is not
        // excluded.
        if (entity instanceof InfectedLatexAnimal
                || entity instanceof WhiteLatexInfectedAnimalSounds) {
            return true;
        }
        if (ChangedModEntityHelper.isChangedOrAddonEntity(entity)) {
            return true;
        }
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return key != null && "furmutage".equals(key.m_135827_());
    }
}
