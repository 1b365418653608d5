/*
 * Lowers incoming transfur amounts by a flat resistance taken from the SOAPY effect. All three
 * handlers run at HIGH priority and send either hurt amounts or assimilation-decision progress
 * through reduceIncomingTransfurAmount. That method subtracts getFlatResistance and clamps the
 * result at zero. Resistance is zero when the level's m_5776_ is true, when the effect is absent,
 * or when the entity is a transfurred player.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.effect.ModEffects;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.ai.NonLatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTags;
import net.ltxprogrammer.changed.process.TransfurEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Soapy acts as a flat reduction for incoming transfur progress.
 *
 * Transfur damage hits are reduced, and latex / non-latex assimilation decisions are reduced
 * by the same amount.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SoapyTransfurDamageResistanceEvents {

    /**
     * Player resistance is this base plus 0.5 per level of m_19564_: level 0 gives 1.0, and level
     * 2 gives 1.0 + 2 × 0.5 = 2.0.
     */
    private static final float PLAYER_BASE_RESISTANCE = 1.0F;
    private static final float PLAYER_EXTRA_RESISTANCE_PER_AMPLIFIER = 0.5F;
    /**
     * Non-players get 0.25 × (m_19564_ + 1): level 0 gives 0.25, and level 3 gives 1.0.
     */
    private static final float MOB_RESISTANCE_PER_LEVEL = 0.25F;

    private SoapyTransfurDamageResistanceEvents() {
    }

    /**
     * HIGH priority runs this before NORMAL-priority listeners, so they see the reduced amount.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;

        LivingEntity victim = event.getEntity();
        if (victim.m_21124_(ModEffects.SOAPY.get()) == null) return;
        // Only damage whose type carries the IS_TRANSFUR tag is reduced; all other damage passes
        // through unchanged.
        if (!isTransfurDamage(event.getSource())) return;

        event.setAmount(reduceIncomingTransfurAmount(victim, event.getAmount()));
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLatexAssimilationDecision(TransfurEvents.LatexAssimilationDecisionEvent event) {
        // No side or effect check is needed here, because getFlatResistance returns 0 for those
        // cases and the decision is then kept.
        LivingEntity victim = event.getEntity();

        LatexAssimilationDecision<?> decision = event.getDecision();
        float reduced = reduceIncomingTransfurAmount(victim, decision.transfurProgress());
        // The decision is replaced only when progress actually drops. For example, a negative
        // progress clamps to 0, which is not lower, so the original decision stays.
        if (reduced < decision.transfurProgress()) {
            event.setDecision(decision.withTransfurProgress(reduced));
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onNonLatexAssimilationDecision(TransfurEvents.NonLatexAssimilationDecisionEvent event) {
        LivingEntity victim = event.getEntity();

        NonLatexAssimilationDecision<?> decision = event.getDecision();
        float reduced = reduceIncomingTransfurAmount(victim, decision.transfurProgress());
        if (reduced < decision.transfurProgress()) {
            event.setDecision(decision.withTransfurProgress(reduced));
        }
    }

    /**
     * For example, amount 3.0 with resistance 1.5 gives 1.5, and amount 1.0 with resistance 2.0
     * clamps to 0. Any non-positive amount returns 0 without checking resistance.
     */
    public static float reduceIncomingTransfurAmount(LivingEntity victim, float amount) {
        if (amount <= 0.0F) return 0.0F;

        float resistance = getFlatResistance(victim);
        if (resistance <= 0.0F) return amount;

        return Math.max(0.0F, amount - resistance);
    }

    private static float getFlatResistance(LivingEntity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return 0.0F;

        MobEffectInstance soapy = entity.m_21124_(ModEffects.SOAPY.get());
        if (soapy == null) return 0.0F;

        if (entity instanceof Player player) {
            // Transfurred players get no resistance at all, whatever the effect level.
            if (!isNonTransfurredPlayer(player)) return 0.0F;
            return PLAYER_BASE_RESISTANCE + (soapy.m_19564_() * PLAYER_EXTRA_RESISTANCE_PER_AMPLIFIER);
        }

        return MOB_RESISTANCE_PER_LEVEL * (soapy.m_19564_() + 1);
    }

    private static boolean isNonTransfurredPlayer(Player player) {
        try {
            return TransfurVariant.getEntityVariant(player) == null;
        } catch (Throwable ignored) {
            return true;
        }
    }

    private static boolean isTransfurDamage(DamageSource source) {
        return source.m_269533_(ChangedTags.DamageTypes.IS_TRANSFUR);
    }
}
