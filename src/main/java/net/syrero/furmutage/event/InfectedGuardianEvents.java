/*
 * Handles infected guardians on the server. Infected guardian mobs are synced to each player who
 * starts tracking them. While assimilate-all-life is on, any damage an infected guardian deals is
 * cancelled and replaced with a transfur hit on the victim.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.network.ModNetwork;
import net.syrero.furmutage.util.InfectedGuardianHelper;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedGuardianEvents {

    private InfectedGuardianEvents() {}

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof Mob mob)) return;
        if (!InfectedGuardianHelper.isInfected(mob)) return;
        ModNetwork.syncInfectedGuardianTo(player, mob);
    }

    /**
     * Un Guardian infecté applique un coup de transfur à la place des dégâts vanilla.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) return;
        if (event.getEntity().m_9236_().m_5776_()) return;
        // Damage that isChangedTransfurSource recognises passes through untouched instead of being
        // replaced.
        if (InfectedGuardianHelper.isChangedTransfurSource(event.getSource())) return;

        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        // The attacker comes from InfectedLatexAnimalHelper.resolveAttacker. It must be a guardian
        // mob and also infected; otherwise the vanilla damage stands.
        if (!(attacker instanceof Mob mob) || !InfectedGuardianHelper.isGuardianMob(mob)) return;
        if (!InfectedGuardianHelper.isInfected(mob)) return;

        // At HIGH priority the cancel happens before normal-priority listeners run, and those that
        // don't receive cancelled events never see it.
        event.setCanceled(true);
        InfectedGuardianHelper.applyTransfurHit(mob, event.getEntity());
    }
}
