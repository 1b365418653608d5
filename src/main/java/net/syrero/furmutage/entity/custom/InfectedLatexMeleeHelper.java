/*
 * Decides how a latex mob's melee attack affects its target, then runs one of three outcomes:
 * transfur progress with no damage, weak absorption with no damage, or a damaging hit that may
 * carry progress. doHurtTarget checks the cases in a fixed order, so an earlier match wins. Only
 * attackers whose effective team is 2 skip the assimilated-mob and assimilate-all-life branches.
 * Both progress-only and damaging hits set the Blessing melee follow-up mark and clear it again in
 * a finally block.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.config.TransfurTeamHelper;
import net.syrero.furmutage.event.LatexTeamEvents;
import net.syrero.furmutage.util.AssimilatedMobHelper;
import net.syrero.furmutage.util.AssimilationSeekHelper;
import net.syrero.furmutage.util.BlessingTransfurHelper;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.syrero.furmutage.util.LatexTeamSpreadHelper;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.jetbrains.annotations.Nullable;

public final class InfectedLatexMeleeHelper {

    /**
     * Same changed:transfur key used by applyPhysicalHit; if it is missing from the registry, a
     * source from the mob's own damage sources is used instead.
     */
    private static final ResourceKey<DamageType> CHANGED_TRANSFUR =
            ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("changed", "transfur"));

    private InfectedLatexMeleeHelper() {
    }

    public static boolean doHurtTarget(Mob mob, Entity target, @Nullable TransfurVariant<?> wolfVariant,
                                       @Nullable TransfurContext context, double attackDamageFallback,
                                       float transfurProgressPerHit) {
        // Returns false with no effect when the level flag is set, the target isn't a
        // LivingEntity, or m_6084_ is false for the target.
        if (mob.m_9236_().f_46443_ || !(target instanceof LivingEntity livingTarget) || !livingTarget.m_6084_()) {
            return false;
        }

        // Targets that InfectedLatexAnimalHelper marks as transfur-only take progress with no
        // damage, but only when a variant is supplied; with a null variant they take the physical
        // hit below.
        if (wolfVariant != null && InfectedLatexAnimalHelper.isPlayerTransfurOnlyTarget(livingTarget)) {
            return applyPlayerTransfurOnlyHit(mob, livingTarget, wolfVariant, context, transfurProgressPerHit);
        }

        // Without a variant, or for a target that can't receive progress, the hit is purely
        // physical: null variant and context plus 0 progress make canApplyTransfur false.
        if (wolfVariant == null) {
            return applyPhysicalHit(mob, livingTarget, attackDamageFallback, null, 0.0F, null);
        }

        if (!TransfurTeamHelper.canReceiveTransfurProgress(livingTarget)) {
            return applyPhysicalHit(mob, livingTarget, attackDamageFallback, null, 0.0F, null);
        }

        // Non-dark attackers leave assimilated mobs alone: the attacker's aggro on them is cleared
        // and false is returned, so no swing or damage happens.
        if (AssimilatedMobHelper.isAssimilatedMob(livingTarget) && !isDarkTeamAttacker(mob)) {
            AssimilatedMobHelper.clearAssimilationAggroOn(mob, livingTarget);
            return false;
        }

        // Weak absorption replaces damage only when all these hold: the attacker isn't on team 2,
        // assimilate-all-life is on, and the target is an assimilatable mob victim that is neither
        // a player nor a non-latex humanoid.
        if (!isDarkTeamAttacker(mob) && AssimilateAllLifeHelper.isEnabled()
                && !(livingTarget instanceof Player)
                && !LatexMutantTargetHelper.isNonLatexHumanoidVictim(livingTarget)
                && AssimilationSeekHelper.isAssimilatableMobVictim(livingTarget, wolfVariant)) {
            LatexAssimilationDecision<?> decision =
                    AssimilationSeekHelper.weakAbsorptionDecision(wolfVariant, transfurProgressPerHit);
            // The swing and target memory still happen so the attack looks normal, and the mob is
            // recorded as the assimilation source before progress is applied.
            mob.m_21011_(InteractionHand.MAIN_HAND, true);
            mob.m_21335_(livingTarget);
            LatexTeamSpreadHelper.noteAssimilationSource(livingTarget, mob);
            ProcessTransfur.progressTransfur(livingTarget, decision);
            return true;
        }

        return applyPhysicalHit(mob, livingTarget, attackDamageFallback, wolfVariant, transfurProgressPerHit, context);
    }

    /**
     * True only when LatexTeamEvents reports team value 2 for the mob.
     */
    private static boolean isDarkTeamAttacker(Mob mob) {
        return LatexTeamEvents.getEffectiveTeam(mob) == 2;
    }

    /**
     * Targets that only take transfur progress get that progress without any physical damage.
     */
    private static boolean applyPlayerTransfurOnlyHit(Mob mob, LivingEntity player, TransfurVariant<?> variant,
                                                      @Nullable TransfurContext context, float progress) {
        // Always returns true, because no damage call can reject this hit; the applied progress
        // comes from the caller's per-hit amount.
        BlessingTransfurHelper.markMeleeProgressFollowUp();
        try {
            mob.m_21011_(InteractionHand.MAIN_HAND, true);
            mob.m_21335_(player);
            InfectedLatexTransfurHelper.applyMeleeTransfurProgress(player, mob, progress, variant, context);
            return true;
        } finally {
            BlessingTransfurHelper.clearMeleeProgressFollowUp();
        }
    }

    private static boolean applyPhysicalHit(Mob mob, LivingEntity livingTarget, double attackDamageFallback,
                                            @Nullable TransfurVariant<?> wolfVariant, float transfurProgressPerHit,
                                            @Nullable TransfurContext context) {
        // Damage comes from the attribute helper using the caller's fallback plus the enchantment
        // bonus against the target; knockback is the attribute value plus the enchantment level.
        float damage = InfectedLatexAnimalAttributes.getAttackDamage(mob, attackDamageFallback);
        float knockback = InfectedLatexAnimalAttributes.getAttackKnockback(mob);
        damage += EnchantmentHelper.m_44833_(mob.m_21205_(), livingTarget.m_6336_());
        knockback += (float) EnchantmentHelper.m_44894_(mob);

        DamageSource source = mob.m_9236_().m_9598_().m_254861_(Registries.f_268580_)
                .flatMap(r -> r.m_254902_(CHANGED_TRANSFUR))
                .map(holder -> new DamageSource(holder, mob, mob))
                .orElseGet(() -> mob.m_269291_().m_269333_(mob));

        // Progress needs all three of variant, context and a positive amount; a null context from
        // doHurtTarget still lets the damage land but adds no progress.
        boolean canApplyTransfur = wolfVariant != null && context != null && transfurProgressPerHit > 0.0F;

        // Mark this hit as a melee progress follow-up; cleared in `finally` so it can't leak.
        BlessingTransfurHelper.markMeleeProgressFollowUp();
        try {
            // Knockback, target memory, swing and progress all happen only when the damage call
            // returns true.
            boolean hurt = livingTarget.m_6469_(source, damage);
            if (hurt) {
                if (knockback > 0.0F) {
                    livingTarget.m_147240_(knockback * 0.5F, Mth.m_14031_(mob.m_146908_() * 0.017453292F),
                            -Mth.m_14089_(mob.m_146908_() * 0.017453292F));
                    mob.m_20256_(mob.m_20184_().m_82542_(0.6, 1.0, 0.6));
                }
                mob.m_21335_(livingTarget);
                mob.m_21011_(InteractionHand.MAIN_HAND, true);
                if (canApplyTransfur) {
                    InfectedLatexTransfurHelper.applyMeleeTransfurProgress(livingTarget, mob,
                            transfurProgressPerHit, wolfVariant, context);
                }
            }
            // The result reports whether damage landed, whether or not progress was applied.
            return hurt;
        } finally {
            BlessingTransfurHelper.clearMeleeProgressFollowUp();
        }
    }
}
