/*
 * Handles infected shulkers on the server. Infected shulkers are synced to each player who starts
 * tracking them. While assimilate-all-life is on, damage an infected shulker deals is cancelled
 * and replaced with a transfur hit.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.InfectedShulkerHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedShulkerEvents {

    private InfectedShulkerEvents() {}

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getTarget() instanceof Shulker shulker)) {
            return;
        }
        // Only infected shulkers are synced; the check does not depend on the option.
        if (!InfectedShulkerHelper.isInfected(shulker)) {
            return;
        }
        ModNetwork.syncInfectedShulkerTo(player, shulker);
    }

    /** Même logique que {@link InfectedGuardianEvents}. */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        // Damage from a Changed transfur source is left as it is.
        if (InfectedShulkerHelper.isChangedTransfurSource(event.getSource())) {
            return;
        }
        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        // The attacker must be a Shulker and infected; otherwise the vanilla damage applies
        // unchanged.
        if (!(attacker instanceof Shulker shulker) || !InfectedShulkerHelper.isInfected(shulker)) {
            return;
        }
        // Cancelling at HIGH priority drops the vanilla damage before normal-priority listeners,
        // and the victim gets only the transfur hit.
        event.setCanceled(true);
        InfectedShulkerHelper.applyTransfurHit(shulker, event.getEntity());
    }
}
