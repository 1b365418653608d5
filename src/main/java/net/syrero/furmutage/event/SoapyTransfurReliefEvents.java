/*
 * Drains existing transfur progress from players under SOAPY. On the END tick phase, whenever
 * f_19797_ is a multiple of 60, progress drops by 1.0, is clamped between 0 and the entity's
 * transfur tolerance, and is written back only if it went down.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.effect.ModEffects;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Slowly reduces a player's existing transfur progress while Soapy is active.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SoapyTransfurReliefEvents {

    private static final int RELIEF_INTERVAL_TICKS = 60;
    private static final float RELIEF_PER_INTERVAL = 1.0F;

    private SoapyTransfurReliefEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_ || !player.m_6084_()) return;
        // The modulo makes this fire once every 60 ticks, so the drain rate is 1.0 per 60 ticks.
        if ((player.f_19797_ % RELIEF_INTERVAL_TICKS) != 0) return;

        if (!player.m_21023_(ModEffects.SOAPY.get())) return;

        float current = ProcessTransfur.getPlayerTransfurProgress(player);
        if (current <= 0.0F) return;

        float max = (float) ProcessTransfur.getEntityTransfurTolerance(player);
        float next = Math.max(0.0F, current - RELIEF_PER_INTERVAL);
        // The cap can lower progress by more than 1. For example, current 25 with tolerance 20
        // gives next 24, then min(20, 24) = 20.
        next = Math.min(max, next);

        // Nothing is written when the value would not fall. For example, current 0.5 gives next 0,
        // which is written.
        if (next < current) {
            ProcessTransfur.setPlayerTransfurProgress(player, next);
        }
    }
}
