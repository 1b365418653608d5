/*
 * Marks infected slimes on the server and turns their attacks into transfur hits. While
 * assimilate-all-life is on, every Mob is handed to InfectedSlimeHelper.tryMarkInfected when it
 * joins a level and every 20 ticks after that. Infected mobs are synced to players who start
 * tracking them. Damage from an infected slime mob is cancelled and replaced with a transfur hit.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.InfectedSlimeHelper;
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
public final class InfectedSlimeEvents {

    private InfectedSlimeEvents() {}

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getLevel().m_5776_()) {
            return;
        }
        var ent = event.getEntity();
        // Any Mob passes, not only slimes; InfectedSlimeHelper.tryMarkInfected decides whether it
        // qualifies.
        if (!(ent instanceof Mob mob)) {
            return;
        }
        InfectedSlimeHelper.tryMarkInfected(mob);
    }

    /**
     * Scan léger tous les 20 ticks, du même motif que les autres PNJ infectés.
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
        // With f_19797_ at 0, 20 or 40 the scan runs; at 1 to 19 it returns.
        if ((mob.f_19797_ % 20) != 0) {
            return;
        }
        InfectedSlimeHelper.tryMarkInfected(mob);
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getTarget() instanceof Mob mob)) {
            return;
        }
        // The sync is not gated by the option, so already infected mobs are still synced when it
        // is off.
        if (!InfectedSlimeHelper.isInfected(mob)) {
            return;
        }
        ModNetwork.syncInfectedSlimeTo(player, mob);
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
        // Damage that isChangedTransfurSource recognises passes through untouched.
        if (InfectedSlimeHelper.isChangedTransfurSource(event.getSource())) {
            return;
        }
        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        // There are two checks: isSlimeMob first, then isInfected below. If either fails, the
        // vanilla damage is kept.
        if (!(attacker instanceof Mob mob) || !InfectedSlimeHelper.isSlimeMob(mob)) {
            return;
        }
        if (!InfectedSlimeHelper.isInfected(mob)) {
            return;
        }
        // Cancelling at HIGH priority means the victim receives only the transfur hit from
        // applyTransfurHit.
        event.setCanceled(true);
        InfectedSlimeHelper.applyTransfurHit(mob, event.getEntity());
    }
}
