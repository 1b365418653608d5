/*
 * Infects spiders on the server and turns their attacks into transfur melee. While
 * assimilate-all-life is on, every Mob is handed to InfectedSpiderHelper.tryMarkInfected when it
 * joins a level and every 20 ticks. Damage from a spider mob is cancelled and replaced with
 * transfur melee once tryMarkInfected returns true for it. Unlike the other infected handlers, no
 * tracking sync is sent here.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.util.InfectedLatexAnimalHelper;
import net.syrero.furmutage.util.InfectedSpiderHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class InfectedSpiderEvents {

    private InfectedSpiderEvents() {}

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getLevel().m_5776_()) {
            return;
        }
        var ent = event.getEntity();
        // Any Mob goes on; the helper decides whether it is a spider that can be infected.
        if (!(ent instanceof Mob mob)) {
            return;
        }
        InfectedSpiderHelper.tryMarkInfected(mob);
    }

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
        // Ticks 0, 20 and 40 run the scan; 1 to 19 skip it.
        if ((mob.f_19797_ % 20) != 0) {
            return;
        }
        InfectedSpiderHelper.tryMarkInfected(mob);
    }

    /**
     * Même logique que Guardian/Slime : on applique le transfur au corps à corps
     * depuis cet event et on annule le dégât vanilla.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return;
        }
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        // Damage from a Changed transfur source is not replaced.
        if (InfectedSpiderHelper.isChangedTransfurSource(event.getSource())) {
            return;
        }
        LivingEntity attacker = InfectedLatexAnimalHelper.resolveAttacker(event.getSource());
        // The attacker must resolve to a Mob that isSpiderMob accepts; any other attacker leaves
        // the damage as it is.
        if (!(attacker instanceof Mob mob) || !InfectedSpiderHelper.isSpiderMob(mob)) {
            return;
        }
        // The attack is gated on tryMarkInfected's result rather than on isInfected, so the check
        // runs at the moment of the hit instead of waiting for the 20-tick scan.
        if (!InfectedSpiderHelper.tryMarkInfected(mob)) {
            return;
        }
        // At HIGH priority the cancel removes the vanilla damage, and applyTransfurMelee acts on
        // the victim instead.
        event.setCanceled(true);
        InfectedSpiderHelper.applyTransfurMelee(mob, event.getEntity());
    }

}
