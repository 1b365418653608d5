/*
 * While AssimilateAllLifeHelper reports enabled, mobs are offered to
 * InfectedVexHelper.tryMarkInfected when they join a level and again on periodic ticks. Players
 * who start tracking a vex that the helper reports infected are sent a ModNetwork sync. Damage
 * dealt by such a vex is cancelled and replaced with a transfur hit. The handlers keep no state of
 * their own, so infection status is whatever InfectedVexHelper records and reads back.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.InfectedVexHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Vex;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedVexEvents {
    private InfectedVexEvents() {
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        // The level's m_5776_ flag being true ends the handler, so marking only happens on levels
        // where it is false.
        if (event.getLevel().m_5776_()) return;
        if (event.getEntity() instanceof Mob mob) {
            InfectedVexHelper.tryMarkInfected(mob);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        if (event.getEntity().m_9236_().m_5776_()) return;
        // The modulo limits re-checks to one in twenty values of f_19797_ (0, 20, 40 and so on),
        // giving mobs repeated chances to be marked without calling the helper on every tick.
        if (event.getEntity() instanceof Mob mob && mob.f_19797_ % 20 == 0) {
            InfectedVexHelper.tryMarkInfected(mob);
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // The sync call is given a ServerPlayer, so any other player instance is ignored.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.getTarget() instanceof Vex vex && InfectedVexHelper.isInfected(vex)) {
            ModNetwork.syncInfectedVexTo(player, vex);
        }
    }

    /**
     * HIGH priority runs this ahead of normal-priority listeners, so the cancel below is in place
     * before they see the damage.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        if (event.getEntity().m_9236_().m_5776_()) return;
        // Damage the helper classes as a Changed transfur source passes through untouched.
        if (InfectedVexHelper.isChangedTransfurSource(event.getSource())) return;

        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        if (attacker instanceof Vex vex && InfectedVexHelper.isInfected(vex)) {
            // Cancelling drops the vex's normal damage entirely, and applyTransfurHit takes its
            // place on the victim.
            event.setCanceled(true);
            InfectedVexHelper.applyTransfurHit(vex, event.getEntity());
        }
    }
}
