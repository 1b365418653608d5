/*
 * Infects phantoms on the server and turns their attacks into transfur melee. While
 * assimilate-all-life is on, each Phantom is handed to InfectedPhantomHelper.tryMarkInfected when
 * it joins a level and every 20 ticks. Infected phantoms are synced to players who start tracking
 * them. A phantom's damage is cancelled and replaced with transfur melee only when tryMarkInfected
 * returns true at the moment of the hit.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.InfectedPhantomHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedPhantomEvents {

    private InfectedPhantomEvents() {}

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getLevel().m_5776_()) {
            return;
        }
        var ent = event.getEntity();
        // Only Phantom instances are considered, which is narrower than the any-Mob checks in the
        // slime, spider and magma cube handlers.
        if (!(ent instanceof Phantom phantom)) {
            return;
        }
        InfectedPhantomHelper.tryMarkInfected(phantom);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        if (!(event.getEntity() instanceof Phantom phantom)) {
            return;
        }
        // Ticks 0, 20 and 40 run the scan; 1 to 19 skip it.
        if ((phantom.f_19797_ % 20) != 0) {
            return;
        }
        InfectedPhantomHelper.tryMarkInfected(phantom);
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getTarget() instanceof Phantom phantom)) {
            return;
        }
        // The sync does not check the option, so phantoms already infected are still synced while
        // it is off.
        if (!InfectedPhantomHelper.isInfected(phantom)) {
            return;
        }
        ModNetwork.syncInfectedPhantomTo(player, phantom);
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        // Damage from a Changed transfur source passes through, so it is not replaced a second
        // time.
        if (InfectedPhantomHelper.isChangedTransfurSource(event.getSource())) {
            return;
        }
        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        // The resolved attacker is used whether it hit directly or through a projectile it owns.
        if (!(attacker instanceof Phantom phantom)) {
            return;
        }
        // The boolean result of tryMarkInfected is the gate, so the hit is only replaced when it
        // returns true for this phantom at this moment, not only after a 20-tick scan.
        if (!InfectedPhantomHelper.tryMarkInfected(phantom)) {
            return;
        }
        // Remplace les dégâts vanilla par le transfur au corps à corps du phantom.
        event.setCanceled(true);
        InfectedPhantomHelper.applyTransfurMelee(phantom, event.getEntity());
    }
}
