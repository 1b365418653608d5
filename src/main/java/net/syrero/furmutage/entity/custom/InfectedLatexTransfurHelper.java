/*
 * Turns white latex explosion hits and melee hits into transfur progress for a victim. An
 * explosion hit filters out victims by team, by TransfurTeamHelper and by Changed-mod origin, then
 * resolves the living attacker behind the source. Players and non-latex humanoids go through
 * applyExplosionTransfurDamage, and assimilatable mobs get progress without damage.
 * applyMeleeTransfurProgress is the shared end point, also called from the melee helpers: it
 * routes players to the Blessing-aware helper, non-latex humanoids to direct progress, and other
 * mobs to weak absorption.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.config.TransfurTeamHelper;
import net.syrero.furmutage.event.LatexTeamEvents;
import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.syrero.furmutage.util.BlessingTransfurHelper;
import net.syrero.furmutage.util.ChangedModEntityHelper;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.syrero.furmutage.util.LatexTeamSpreadHelper;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

import org.jetbrains.annotations.Nullable;

public final class InfectedLatexTransfurHelper {

    private static final ResourceKey<DamageType> CHANGED_TRANSFUR =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("changed", "transfur"));

    /**
     * Progress used by the three-argument explosion overload when the caller gives no amount.
     */
    private static final float DEFAULT_EXPLOSION_TRANSFUR_PROGRESS = 3.0F;

    private InfectedLatexTransfurHelper() {
    }

    public static void applyWhiteLatexExplosionHit(LivingEntity victim, Entity explosionSource, float explosionDamage) {
        applyWhiteLatexExplosionHit(victim, explosionSource, explosionDamage, DEFAULT_EXPLOSION_TRANSFUR_PROGRESS);
    }

    public static void applyWhiteLatexExplosionHit(LivingEntity victim, Entity explosionSource, float explosionDamage,
                                                  float transfurProgress) {
        // Returns with no effect for a null victim, when m_6084_ is false for the victim, or when
        // the level's m_5776_ is true.
        if (victim == null || !victim.m_6084_() || victim.m_9236_().m_5776_()) {
            return;
        }
        // Victims whose effective team is 1 are skipped entirely.
        if (LatexTeamEvents.getEffectiveTeam(victim) == 1) {
            return;
        }
        if (!TransfurTeamHelper.canReceiveTransfurProgress(victim)) {
            return;
        }
        // Entities from Changed or its addons are not affected by white latex explosions.
        if (ChangedModEntityHelper.isChangedOrAddonEntity(victim)) {
            return;
        }

        // The variant and context are fixed, so every explosion hit spreads pure white latex wolf
        // progress with GRAB_REPLICATE as the cause.
        LivingEntity attacker = resolveExplosionAttacker(explosionSource);
        TransfurVariant<?> variant = ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get();
        TransfurContext context = TransfurContext.hazard(TransfurCause.GRAB_REPLICATE);

        // Damage here is raised to at least 1.0, so an explosion dealing 0.4 still deals 1.0; this
        // matters only for non-player humanoids, since players take no damage.
        if (victim instanceof Player || LatexMutantTargetHelper.isNonLatexHumanoidVictim(victim)) {
            applyExplosionTransfurDamage(victim, explosionSource, attacker,
                    Math.max(explosionDamage, 1.0F), transfurProgress, variant, context);
            return;
        }

        // Other mobs take no explosion damage at all, only progress, and only if they count as
        // assimilatable for this variant.
        if (AssimilationSeekHelper.isAssimilatableMobVictim(victim, variant)) {
            applyMeleeTransfurProgress(victim, attacker, transfurProgress, variant, context);
        }
    }

    private static void applyExplosionTransfurDamage(LivingEntity victim, Entity explosionSource,
                                                     @Nullable LivingEntity attacker, float damage, float progress,
                                                     TransfurVariant<?> variant, TransfurContext context) {
        // Players return here without a damage call, so the mark below is never set for them.
        if (victim instanceof Player player) {
            // Players take progress through the Blessing-aware helper instead of damage.
            BlessingTransfurHelper.progressTransfurWithBlessing(player, attacker, progress, variant, context);
            return;
        }
        // The explosion source is the direct cause, and the resolved attacker is the indirect
        // cause when known; otherwise the explosion source fills both roles, including in the
        // fallback source built via m_269036_.
        DamageSource source = victim.m_9236_().m_9598_().m_254861_(Registries.f_268580_)
                .flatMap(r -> r.m_254902_(CHANGED_TRANSFUR))
                .map(holder -> new DamageSource(holder, explosionSource,
                        attacker != null ? attacker : explosionSource))
                .orElseGet(() -> victim.m_269291_().m_269036_(explosionSource, explosionSource));
        // Mark this hit as a melee progress follow-up; cleared in finally so it can't leak.
        BlessingTransfurHelper.markMeleeProgressFollowUp();
        try {
            // Progress follows only if the damage call accepts the hit.
            if (victim.m_6469_(source, damage)) {
                applyMeleeTransfurProgress(victim, attacker, progress, variant, context);
            }
        } finally {
            BlessingTransfurHelper.clearMeleeProgressFollowUp();
        }
    }

    /**
     * Resolves who gets credit: the source itself if it is living, else a projectile's owner if
     * that owner is living, else null.
     */
    @Nullable
    private static LivingEntity resolveExplosionAttacker(Entity explosionSource) {
        if (explosionSource instanceof LivingEntity living) {
            return living;
        }
        if (explosionSource instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) {
            return owner;
        }
        return null;
    }

    /**
     * Applies transfur progress to the victim: players through the Blessing-aware helper, non-latex
     * humanoids directly, and other mobs as weak absorption when assimilating all life is enabled.
     */
    public static void applyMeleeTransfurProgress(LivingEntity victim, @Nullable LivingEntity attacker, float progress,
                                                  @Nullable TransfurVariant<?> variant, @Nullable TransfurContext context) {
        // Returns silently for a null victim, variant or context, or for progress of zero or less.
        if (victim == null || variant == null || context == null || progress <= 0.0F) {
            return;
        }
        if (!TransfurTeamHelper.canReceiveTransfurProgress(victim)) {
            return;
        }
        // The assimilation source is recorded before any branch, so players and mobs alike note a
        // non-null attacker even if later steps apply nothing.
        if (attacker != null) {
            LatexTeamSpreadHelper.noteAssimilationSource(victim, attacker);
        }
        // Players return here, so the non-latex humanoid and assimilate-all-life checks below
        // never apply to them.
        if (victim instanceof Player player) {
            BlessingTransfurHelper.progressTransfurWithBlessing(player, attacker, progress, variant, context);
            return;
        }
        if (LatexMutantTargetHelper.isNonLatexHumanoidVictim(victim)) {
            ProcessTransfur.progressTransfur(victim, progress, variant, context);
        } else if (AssimilateAllLifeHelper.isEnabled()) {
            // Dark team attackers do not absorb other mobs here.
            if (attacker != null && LatexTeamEvents.getEffectiveTeam(attacker) == 2) {
                // A null attacker doesn't stop absorption; only a known team-2 attacker does, and
                // with assimilate-all-life off, other mobs get nothing.
                return;
            }
            ProcessTransfur.progressTransfur(victim,
                    AssimilationSeekHelper.weakAbsorptionDecision(variant, progress));
        }
    }
}
