/*
 * Sends corrupted humanity damage to clients through ModNetwork. A player who logs in receives
 * their own value, and a player who starts tracking a living entity receives that entity's value.
 */
package net.syrero.furmutage.corrupted.event;

import net.syrero.furmutage.network.ModNetwork;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage")
public final class CorruptedHumanitySyncEvents {
    private CorruptedHumanitySyncEvents() {}

    @SubscribeEvent
    public static void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match keeps out anything that is not a ServerPlayer, because the send needs
        // one as recipient.
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetwork.syncCorruptedHumanityDamageTo(player, player);
        }
    }

    @SubscribeEvent
    public static void onStartTracking(final PlayerEvent.StartTracking event) {
        if (event.getEntity() instanceof ServerPlayer player && event.getTarget() instanceof LivingEntity target) {
            // The first argument is the packet recipient and the second is the entity whose value
            // is sent. Non-living targets are skipped by the check above.
            ModNetwork.syncCorruptedHumanityDamageTo(player, target);
        }
    }
}
