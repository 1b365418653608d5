/*
 * Sends ModNetwork's infected-wolf sync to a server player who starts tracking a wolf whose
 * persistent data holds the "furmutage_infected_wolf" flag, so the tracking client learns that
 * wolf's state. No AssimilateAllLifeHelper check gates this, so syncing happens whether or not
 * that setting is enabled.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.network.ModNetwork;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedWolfEvents {
    private InfectedWolfEvents() {
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof Wolf wolf)) return;
        if (wolf.getPersistentData().m_128471_("furmutage_infected_wolf")) {
            ModNetwork.syncInfectedWolfTo(player, wolf);
        }
    }
}
