/*
 * Marks cats as infected by two routes and mirrors the flag to tracking players. A cat newly
 * assimilated through the Changed transfur event is marked outright with markInfected. Cats
 * joining a level, or reaching every 20th tick, are passed to tryMarkInfected, which makes its own
 * decision. All three marking handlers are gated on the assimilate-all-life setting. Tracking sync
 * is not gated, so cats that are already marked keep syncing to players.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedCatHelper;
import net.ltxprogrammer.changed.process.TransfurEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Infected cats: tracking sync, world-join detection, and forge-bus hooks.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedCatEvents {

    private InfectedCatEvents() {}

    @SubscribeEvent
    public static void onNewlyAssimilated(TransfurEvents.NewlyAssimilatedEntityEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        LivingEntity entity = event.entity.getEntity();
        if (!(entity instanceof Cat cat)) {
            return;
        }
        // Cats for which m_21824_ returns true are excluded from direct marking, as is any cat
        // whose level reports m_5776_.
        if (cat.m_9236_().m_5776_() || cat.m_21824_()) {
            return;
        }
        // This route calls markInfected rather than tryMarkInfected, so the helper's own infection
        // check is bypassed.
        InfectedCatHelper.markInfected(cat);
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getTarget() instanceof Cat cat)) {
            return;
        }
        if (InfectedCatHelper.isInfected(cat)) {
            ModNetwork.syncInfectedCatTo(player, cat);
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof Cat cat)) {
            return;
        }
        InfectedCatHelper.tryMarkInfected(cat);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        if (!(event.getEntity() instanceof Cat cat)) {
            return;
        }
        // Uses the same every-20-ticks cadence as the bat handler, e.g. tick counts 0, 20 and 40.
        if (cat.f_19797_ % 20 == 0) {
            InfectedCatHelper.tryMarkInfected(cat);
        }
    }
}
