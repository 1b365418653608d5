/*
 * Lets a shulker flagged in persistent data feed its melee targets into gradual
 * pure-white-latex-wolf transfur progress instead of converting them outright. applyTransfurHit
 * chooses between two paths. Targets accepted by
 * InfectedLatexAnimalHelper.isPlayerTransfurOnlyTarget go through InfectedLatexTransfurHelper
 * while a follow-up marker on BlessingTransfurHelper is set. Other non-player mobs get weak
 * absorption progress, but only when AssimilateAllLifeHelper is enabled and AssimilationSeekHelper
 * accepts the victim. markInfected stores the flag and syncs it over ModNetwork, and isInfected
 * reads it back.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.entity.custom.InfectedLatexTransfurHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;

/**
 * Shulker-specific infection spread rules.
 * Unlike other melee helpers, Shulker does NOT convert directly on melee attacks.
 * Instead Shulker contributes to the slow transfur progression process.
 */
public final class InfectedShulkerHelper {
    private static final float TRANSFUR_PROGRESS_PER_HIT = 3.0f;

    private InfectedShulkerHelper() {
    }

    public static boolean isShulker(Shulker shulker) {
        // This is an exact type match, so an entity whose m_6095_ returns any other type is
        // rejected even if it is a Shulker instance.
        return shulker != null && shulker.m_6095_() == EntityType.f_20521_;
    }

    public static boolean isInfected(Shulker shulker) {
        return isShulker(shulker) && shulker.getPersistentData().m_128471_("furmutage_infected_shulker");
    }

    public static void markInfected(Shulker shulker) {
        if (shulker == null || shulker.m_9236_().m_5776_()) {
            return;
        }
        if (!isShulker(shulker)) {
            return;
        }
        // This is the same key that isInfected reads; the flag is only ever set here, never
        // cleared.
        shulker.getPersistentData().m_128379_("furmutage_infected_shulker", true);
        ModNetwork.syncInfectedShulker(shulker);
    }

    /**
     * Infect using the normal transfur-progress path (not instant melee).
     * Shulker itself never directly converts in melee.
     */
    public static boolean applyTransfurHit(Shulker shulker, Entity target) {
        // A false result here, and for dead or non-living targets, tells the caller that no hit
        // was applied.
        if (shulker.m_9236_().m_5776_()) {
            return false;
        }
        if (!(target instanceof LivingEntity living) || !living.m_6084_()) {
            return false;
        }

        TransfurVariant<PureWhiteLatexWolf> wolf = ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
        TransfurContext ctx = TransfurContext.hazard(TransfurCause.GRAB_REPLICATE);
        if (InfectedLatexAnimalHelper.isPlayerTransfurOnlyTarget(living)) {
            // The marker is cleared in finally, so an exception from the progress call cannot
            // leave it set for later hits.
            BlessingTransfurHelper.markMeleeProgressFollowUp();
            try {
                // The main hand swings on both paths before any progress is added.
                shulker.m_21011_(InteractionHand.MAIN_HAND, true);
                InfectedLatexTransfurHelper.applyMeleeTransfurProgress(
                        living, shulker, TRANSFUR_PROGRESS_PER_HIT, wolf, ctx);
            } finally {
                BlessingTransfurHelper.clearMeleeProgressFollowUp();
            }
            return true;
        }
        // Players that fail the player-only check never reach weak absorption, and other mobs
        // reach it only while the assimilate-all-life setting is on.
        if (!AssimilateAllLifeHelper.isEnabled() || living instanceof Player) {
            return false;
        }
        if (!AssimilationSeekHelper.isAssimilatableMobVictim(living, wolf)) {
            return false;
        }
        shulker.m_21011_(InteractionHand.MAIN_HAND, true);
        // Adds 3.0 progress through a weak absorption decision for the wolf variant instead of a
        // direct conversion.
        ProcessTransfur.progressTransfur(living,
                AssimilationSeekHelper.weakAbsorptionDecision(wolf, TRANSFUR_PROGRESS_PER_HIT));
        return true;
    }

    /**
     * True only for Changed mod transfur damage types.
     */
    public static boolean isChangedTransfurSource(DamageSource source) {
        if (source == null) {
            return false;
        }
        try {
            // A missing key or any exception gives false; only the namespace "changed" gives true.
            ResourceKey<DamageType> key = source.m_269150_().m_203543_().orElse(null);
            if (key == null) {
                return false;
            }
            return "changed".equals(key.m_135782_().m_135827_());
        } catch (Exception ignored) {
            return false;
        }
    }
}
