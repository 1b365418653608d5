/*
 * Marks infected magma cubes on the server and turns their attacks into transfur hits. While
 * assimilate-all-life is on, every Mob is handed to InfectedMagmaCubeHelper.tryMarkInfected when
 * it joins a level and again every 20 ticks, and the helper decides which mobs qualify. Infected
 * mobs are synced to players who start tracking them. Damage they deal is cancelled and replaced
 * with a transfur hit.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.InfectedMagmaCubeHelper;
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
public final class InfectedMagmaCubeEvents {

    private InfectedMagmaCubeEvents() {}

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getLevel().m_5776_()) {
            return;
        }
        var ent = event.getEntity();
        // There is no type check here: any Mob, not only magma cubes, goes to tryMarkInfected.
        if (ent instanceof Mob mob) {
            InfectedMagmaCubeHelper.tryMarkInfected(mob);
        }
    }

    /**
     * Scan périodique (tous les 20 ticks) pour marquer les Magma Cubes infectés.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        if (!(event.getEntity() instanceof Mob mob)) {
            return;
        }
        // With f_19797_ at 0, 20 or 40 the scan runs; at 1 to 19 it returns, so each mob is
        // re-checked once every 20 ticks.
        if ((mob.f_19797_ % 20) != 0) {
            return;
        }
        InfectedMagmaCubeHelper.tryMarkInfected(mob);
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getTarget() instanceof Mob mob)) {
            return;
        }
        // The sync does not check the option, so mobs already infected are still synced while it
        // is off.
        if (!InfectedMagmaCubeHelper.isInfected(mob)) {
            return;
        }
        ModNetwork.syncInfectedMagmaCubeTo(player, mob);
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        // Damage from a Changed transfur source is left alone rather than replaced.
        if (InfectedMagmaCubeHelper.isChangedTransfurSource(event.getSource())) {
            return;
        }
        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        // Unlike the guardian handler there is no separate type check; isInfected alone decides.
        if (!(attacker instanceof Mob mob) || !InfectedMagmaCubeHelper.isInfected(mob)) {
            return;
        }
        // Cancelling at HIGH priority replaces the vanilla damage entirely with the helper's
        // transfur hit.
        event.setCanceled(true);
        InfectedMagmaCubeHelper.applyTransfurHit(mob, event.getEntity());
    }
}
