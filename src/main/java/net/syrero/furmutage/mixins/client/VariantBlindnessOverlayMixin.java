/*
 * Skips VariantBlindnessOverlay's render while the local player wears a thunderium glass or
 * roselight glass helmet, by cancelling the static render call at its head.
 */
package net.syrero.furmutage.mixins.client;

import net.syrero.furmutage.util.RoselightGlassArmorHelper;
import net.syrero.furmutage.util.ThunderiumGlassArmorHelper;
import net.ltxprogrammer.changed.client.gui.VariantBlindnessOverlay;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap = false because the target belongs to another mod rather than Minecraft, so its member
 * names are used as written.
 */
@Mixin(value = VariantBlindnessOverlay.class, remap = false)
public class VariantBlindnessOverlayMixin {
	@Inject(method = "render", at = @At("HEAD"), cancellable = true, remap = false)
	private static void furmutage$skipWhenWearingThunderiumGlassHelmet(Gui gui, GuiGraphics graphics, float partialTick, int width, int height, CallbackInfo ci) {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		// Either helmet is enough. The roselight helper is not called when the thunderium one
		// returns true.
		if (ThunderiumGlassArmorHelper.isWearingHelmet(player) || RoselightGlassArmorHelper.isWearingHelmet(player)) {
			ci.cancel();
		}
	}
}
