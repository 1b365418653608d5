// Stand-in for Changed's variant blindness overlay: a HUD overlay that darkens the screen for a
// player whose form sees badly (black for a blind form, half dark for reduced vision).
package net.ltxprogrammer.changed.client.gui;

import net.ltxprogrammer.changed.entity.VisionType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;

public class VariantBlindnessOverlay {
    private VariantBlindnessOverlay() {
    }

    public static void render(Gui gui, GuiGraphics graphics, float partialTick, int width, int height) {
        LocalPlayer local = Minecraft.getInstance().f_91074_;
        if (local == null) return;
        // In the one-process host the client player mirrors its server player, whose form it shows.
        Player player = local.serverPlayer();
        TransfurVariantInstance<?> form = ProcessTransfur.getPlayerTransfurVariant(player);
        if (form == null) return;
        VisionType vision = form.getParent().getVisionType();
        if (vision == VisionType.BLIND) graphics.fill(0, 0, width, height, 0xFF000000);
        else if (vision == VisionType.REDUCED) graphics.fill(0, 0, width, height, 0x80000000);
    }
}
