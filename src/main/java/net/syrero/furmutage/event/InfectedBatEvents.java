/*
 * Keeps each bat's infected flag, assigned through InfectedBatHelper, mirrored to players. While
 * the assimilate-all-life setting is enabled, bats are offered for marking when they join a level
 * and again on every 20th tick. The helper decides whether a bat actually becomes infected. When a
 * player starts tracking a bat that is already marked, the flag is sent to that one player, so
 * clients that arrive later also see it.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedBatHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Infected bats: tick/join detection and client sync.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedBatEvents {

    private InfectedBatEvents() {}

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getTarget() instanceof Bat bat)) {
            return;
        }
        if (InfectedBatHelper.isInfected(bat)) {
            ModNetwork.syncInfectedBatTo(player, bat);
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof Bat bat)) {
            return;
        }
        InfectedBatHelper.tryMarkInfected(bat);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        if (!(event.getEntity() instanceof Bat bat)) {
            return;
        }

        // Fires when the tick count is a multiple of 20, e.g. 0, 20 or 40, giving about one
        // attempt per second at 20 ticks per second and keeping the helper off all other ticks.
        if (bat.f_19797_ % 20 == 0) {
            InfectedBatHelper.tryMarkInfected(bat);
        }
    }

}
