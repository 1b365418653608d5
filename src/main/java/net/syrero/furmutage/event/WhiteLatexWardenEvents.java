/*
 * Forge event handlers make vanilla wardens and WhiteLatexWardenEntity behave differently, but
 * only while AssimilateAllLifeHelper.isEnabled() is true and the entity's level m_5776_ check is
 * false. A vanilla warden killed by a white latex attacker can be replaced by the helper instead
 * of dying. Damage of type DamageTypes.f_268679_ dealt by a WhiteLatexWardenEntity is always
 * cancelled, and for valid targets it becomes a transfur hit. Target changes, plus a check every
 * 20 ticks, stop the warden from keeping targets that WhiteLatexWardenTargetHelper.isValidTarget
 * rejects.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.entity.custom.WhiteLatexWardenEntity;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.WhiteLatexWardenTargetHelper;
import net.syrero.furmutage.util.WhiteLatexWardenTransfurHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WhiteLatexWardenEvents {
    private WhiteLatexWardenEvents() {
    }

    /**
     * HIGHEST priority lets this handler cancel the death before lower-priority listeners act on
     * it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_() || !WhiteLatexWardenTransfurHelper.isVanillaWarden(event.getEntity())) {
            return;
        }

        LivingEntity killer = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        if (!WhiteLatexWardenTransfurHelper.isWhiteLatexAttacker(killer)) {
            return;
        }

        // The pattern binding checks the level type and passes it to the helper; a false return
        // leaves the event uncancelled, so the warden dies normally.
        if (event.getEntity().m_9236_() instanceof ServerLevel level
                && WhiteLatexWardenTransfurHelper.replaceWithWhiteLatexWarden(event.getEntity(), level)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        // Only this damage type is intercepted; every other damage type passes through unchanged.
        if (!event.getSource().m_276093_(DamageTypes.f_268679_)) {
            return;
        }

        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        if (!(attacker instanceof WhiteLatexWardenEntity warden)) {
            return;
        }

        // Both paths cancel the event: an invalid target takes no damage from this source, and a
        // valid one gets the transfur hit instead of normal damage.
        if (!WhiteLatexWardenTargetHelper.isValidTarget(event.getEntity())) {
            event.setCanceled(true);
            return;
        }

        event.setCanceled(true);
        WhiteLatexWardenTransfurHelper.applySonicBoomTransfurHit(warden, event.getEntity());
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        LivingEntity newTarget = event.getNewTarget();
        if (newTarget == null) {
            return;
        }

        // Only WhiteLatexWardenEntity retargeting is filtered, and a null new target has already
        // returned above, so it is never blocked.
        if (event.getEntity() instanceof WhiteLatexWardenEntity && !WhiteLatexWardenTargetHelper.isValidTarget(newTarget)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        // The modulo on f_19797_ limits the check to one tick in 20, for example ticks 0, 20 and
        // 40.
        if (!(event.getEntity() instanceof WhiteLatexWardenEntity warden) || warden.f_19797_ % 20 != 0) {
            return;
        }

        // A suspect that fails validation is passed to m_219428_; the current target is checked
        // separately below, and both m_6710_ and m_6703_ are set to null.
        warden.m_219448_().ifPresent(suspect -> {
            if (!WhiteLatexWardenTargetHelper.isValidTarget(suspect)) {
                warden.m_219428_(suspect);
            }
        });

        LivingEntity target = warden.m_5448_();
        if (target != null && !WhiteLatexWardenTargetHelper.isValidTarget(target)) {
            warden.m_6710_(null);
            warden.m_6703_(null);
        }
    }
}
