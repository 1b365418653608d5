/*
 * Vetoes both of Changed's assimilation decision events, latex and non-latex, whenever
 * AssimilateAllLifeHelper says the event's entity must not be assimilated.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.ltxprogrammer.changed.process.TransfurEvents;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AssimilateAllLifeEvents {

    private AssimilateAllLifeEvents() {}

    /**
     * HIGH priority runs this ahead of normal and lower-priority listeners on the Forge bus, and
     * canceling marks the decision event canceled for every listener after it.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLatexAssimilationDecision(TransfurEvents.LatexAssimilationDecisionEvent event) {
        if (AssimilateAllLifeHelper.shouldBlockMobAssimilation(event.getEntity())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onNonLatexAssimilationDecision(TransfurEvents.NonLatexAssimilationDecisionEvent event) {
        if (AssimilateAllLifeHelper.shouldBlockMobAssimilation(event.getEntity())) {
            event.setCanceled(true);
        }
    }
}
