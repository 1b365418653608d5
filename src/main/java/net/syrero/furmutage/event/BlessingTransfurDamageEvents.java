/*
 * Players are synced at the END phase of their tick and every other living entity on its living
 * tick, both only on the server. Each sync removes the old modifier before possibly adding a fresh
 * one. Hurt events run at LOW priority and grant the exhaustion bonus only for Changed transfur
 * damage from a living source.
 */
package net.syrero.furmutage.event;

import java.util.UUID;

import net.syrero.furmutage.util.BlessingEffectHelper;
import net.syrero.furmutage.util.BlessingTransfurHelper;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps a blessing bonus on {@link ChangedAttributes#TRANSFUR_DAMAGE} in sync for transfurred combatants,
 * and adds an exhaustion bar bonus to transfur hits on untransfurred players unless
 * {@link BlessingTransfurHelper} handles a melee follow-up instead.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BlessingTransfurDamageEvents {

    /**
     * Key for the damage type changed:transfur in the registry named by Registries.f_268580_;
     * isChangedTransfurDamage compares a source's type key with it.
     */
    private static final ResourceKey<DamageType> CHANGED_TRANSFUR_DAMAGE = ResourceKey.m_135785_(
            Registries.f_268580_, new ResourceLocation("changed", "transfur"));

    /**
     * A fixed id lets every sync remove exactly the modifier it added on an earlier tick.
     */
    private static final UUID TRANSFUR_DAMAGE_BONUS_UUID =
            UUID.fromString("a8f3c2e1-4b6d-4e9a-9c1f-2d8e7b6a5c40");

    private BlessingTransfurDamageEvents() {}

    /**
     * LOW priority runs after normal-priority listeners; the checks below return on the client,
     * for transfurred players, for non-transfur damage, or when the source entity is not living.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player victim) || victim.m_9236_().f_46443_) {
            return;
        }
        if (TransfurVariant.getEntityVariant(victim) != null) {
            return;
        }
        if (!isChangedTransfurDamage(event.getSource())) {
            return;
        }
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) {
            return;
        }

        // This check takes no victim or attacker, so whenever it reports a follow-up, every hit
        // skips the bonus.
        if (BlessingTransfurHelper.hasMeleeProgressFollowUp()) {
            return;
        }
        BlessingTransfurHelper.applyExhaustionBarBonus(victim, attacker);
    }

    @SubscribeEvent
    public static void onAttackerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server syncs, so each player is handled once per tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }
        syncTransfurDamageAttribute(event.player);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Players are skipped because onAttackerTick already syncs them, which keeps it to one
        // sync per entity per tick.
        if (entity.m_9236_().m_5776_() || entity instanceof Player) {
            return;
        }
        syncTransfurDamageAttribute(entity);
    }

    private static void syncTransfurDamageAttribute(LivingEntity entity) {
        // Entities without the transfur damage attribute are left alone.
        AttributeInstance attribute = entity.m_21051_(ChangedAttributes.TRANSFUR_DAMAGE.get());
        if (attribute == null) {
            return;
        }
        // Removing first means the modifier never stacks, and it disappears as soon as the entity
        // stops being a transfurred combatant or the bonus drops to zero or below.
        attribute.m_22120_(TRANSFUR_DAMAGE_BONUS_UUID);

        if (!BlessingEffectHelper.isTransfurredCombatant(entity)) {
            return;
        }

        float bonus = BlessingTransfurHelper.getTotalBonusTransfurDamage(entity);
        if (bonus <= 0.0f) {
            return;
        }

        // ADDITION adds the bonus to the attribute's base: a base of 3 with a bonus of 2.5 gives
        // 5.5 before any multiplying modifiers apply.
        attribute.m_22118_(new AttributeModifier(
                TRANSFUR_DAMAGE_BONUS_UUID,
                "Furmutage blessing transfur damage",
                bonus,
                AttributeModifier.Operation.ADDITION));
    }

    private static boolean isChangedTransfurDamage(DamageSource source) {
        // A damage type without a resource key yields an empty Optional, which counts as false.
        return source.m_269150_()
                .m_203543_()
                .map(CHANGED_TRANSFUR_DAMAGE::equals)
                .orElse(false);
    }
}
