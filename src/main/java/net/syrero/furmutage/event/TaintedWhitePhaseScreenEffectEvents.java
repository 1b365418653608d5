/*
 * Hides the on-screen block overlay by cancelling the render event, but only when the client
 * player is inside white latex and the overlaid block is tainted white; other overlay types,
 * players outside white latex and other blocks keep the overlay.
 */
package net.syrero.furmutage.event;

import net.syrero.furmutage.util.TaintedBlocks;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderBlockScreenEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class TaintedWhitePhaseScreenEffectEvents {

    private TaintedWhitePhaseScreenEffectEvents() {
    }

    @SubscribeEvent
    public static void onRenderBlockScreenEffect(RenderBlockScreenEffectEvent event) {
        if (event.getOverlayType() != RenderBlockScreenEffectEvent.OverlayType.BLOCK) {
            return;
        }

        // An empty result means the player's bounding box touches no white latex.
        if (WhiteLatexTransportInterface.isBoundingBoxInWhiteLatex(event.getPlayer()).isEmpty()) {
            return;
        }

        if (TaintedBlocks.isTaintedWhite(event.getBlockState())) {
            event.setCanceled(true);
        }
    }
}
