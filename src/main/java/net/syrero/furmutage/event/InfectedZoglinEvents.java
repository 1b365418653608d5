/*
 * While AssimilateAllLifeHelper reports enabled, this offers mobs to
 * InfectedZoglinHelper.tryMarkInfected on joining a level and on every twentieth f_19797_ value.
 * Players who start tracking a mob the helper reports infected receive a sync. A hit from a
 * carrier mob becomes a transfur melee instead of normal damage. Tracking sync has no enable
 * check, so mobs already infected are still synced when the setting is off.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.InfectedZoglinHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedZoglinEvents {
    private InfectedZoglinEvents() {}

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Any Mob type is accepted here, because whether it counts is left entirely to
        // InfectedZoglinHelper.isInfected.
        if (event.getTarget() instanceof Mob mob && InfectedZoglinHelper.isInfected(mob)) {
            ModNetwork.syncInfectedZoglinTo(player, mob);
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        if (event.getLevel().m_5776_()) return;
        if (event.getEntity() instanceof Mob mob) {
            InfectedZoglinHelper.tryMarkInfected(mob);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        if (event.getEntity().m_9236_().m_5776_()) return;
        // For example, f_19797_ values of 0, 20 and 40 pass while 1 to 19 do not, so each mob is
        // re-offered for marking at most once per twenty values.
        if (event.getEntity() instanceof Mob mob && mob.f_19797_ % 20 == 0) {
            InfectedZoglinHelper.tryMarkInfected(mob);
        }
    }

    /**
     * HIGH priority places the cancel ahead of normal-priority listeners.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (InfectedZoglinHelper.isChangedTransfurSource(event.getSource())) return;

        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        if (attacker instanceof Mob mob && InfectedZoglinHelper.isCarrierMob(mob)) {
            // A carrier is first passed to tryMarkInfected. When that returns false, the event is
            // left alone and the attacker's normal damage goes through.
            if (!InfectedZoglinHelper.tryMarkInfected(mob)) return;

            // Cancelling only after a successful mark means a carrier that cannot be marked never
            // swallows damage without also applying the transfur melee.
            event.setCanceled(true);
            InfectedZoglinHelper.applyTransfurMelee(mob, event.getEntity());
        }
    }
}
