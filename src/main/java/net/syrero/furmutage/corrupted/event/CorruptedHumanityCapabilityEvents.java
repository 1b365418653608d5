/*
 * Gives every living entity a corrupted-humanity capability, and copies its stored damage value
 * onto the replacement player when Forge clones a player. Both handlers are static and are
 * registered on the Forge event bus through the subscriber annotation. The clone handler depends
 * on reviving the original player's capabilities before reading them and invalidating them again
 * afterwards.
 */
package net.syrero.furmutage.corrupted.event;

import net.syrero.furmutage.corrupted.CorruptedHumanityCapability;
import net.syrero.furmutage.corrupted.CorruptedHumanityProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage")
public final class CorruptedHumanityCapabilityEvents {

    private CorruptedHumanityCapabilityEvents() {}

    @SubscribeEvent
    public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
        // Non-living entities such as items get no provider, so a capability lookup on them comes
        // back empty.
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(CorruptedHumanityCapability.ID, new CorruptedHumanityProvider());
        }
    }

    @SubscribeEvent
    public static void copyPlayerCapability(final PlayerEvent.Clone event) {
        // Despite the local names, getEntity is the newly created player that receives the value,
        // and getOriginal is the player being replaced.
        final Player oldPlayer = event.getEntity();
        final Player deadPlayer = event.getOriginal();
        // The original player's capabilities have already been invalidated by this point, so
        // without reviving them the lookup below would find nothing and the value would be lost.
        deadPlayer.reviveCaps();
        deadPlayer.getCapability(CorruptedHumanityCapability.CAP).ifPresent(oldPersistent -> {
            oldPlayer.getCapability(CorruptedHumanityCapability.CAP).ifPresent(newPersistent -> {
                // Only the damage value is copied. If either player lacks the capability, nothing
                // happens.
                newPersistent.setCorruptedHumanityDamage(oldPersistent.getCorruptedHumanityDamage());
            });
        });
        deadPlayer.invalidateCaps();
    }
}
