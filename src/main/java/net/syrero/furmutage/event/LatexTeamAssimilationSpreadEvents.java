/*
 * Listens on the Forge game bus for the two assimilation decision events in TransfurEvents, one
 * for latex targets and one for non-latex targets. For each such event that is not canceled and
 * names a source entity, it passes the target and that source to
 * LatexTeamSpreadHelper.noteAssimilationSource; both handlers do the same work for their own event
 * type.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.LatexTeamSpreadHelper;
import net.ltxprogrammer.changed.process.TransfurEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LatexTeamAssimilationSpreadEvents {

    private LatexTeamAssimilationSpreadEvents() {}

    @SubscribeEvent
    public static void onLatexAssimilationDecision(TransfurEvents.LatexAssimilationDecisionEvent event) {
        // A decision that another listener has already canceled is ignored, so no source is
        // recorded for it.
        if (event.isCanceled()) return;
        LivingEntity source = event.getSourceEntity();
        if (source != null) {
            // Argument order is target first, then the entity that assimilated it.
            LatexTeamSpreadHelper.noteAssimilationSource(event.getEntity(), source);
        }
    }

    @SubscribeEvent
    public static void onNonLatexAssimilationDecision(TransfurEvents.NonLatexAssimilationDecisionEvent event) {
        if (event.isCanceled()) return;
        LivingEntity source = event.getSourceEntity();
        if (source != null) {
            LatexTeamSpreadHelper.noteAssimilationSource(event.getEntity(), source);
        }
    }
}
