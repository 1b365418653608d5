package net.syrero.furmutage.client;

import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Wasteland deep fog: once the camera's feet are at or below y=0 (see {@link WastelandFogHelper#useDeepFog}),
 * the fog color is darkened with depth and the fog far plane is pulled in close.
 * <p>
 * Vanilla's height darkening ({@code clamp((y - minY) * 0.03125)}) is undone first so only the depth ramp applies.
 * <p>
 * Feet Y is inferred from the camera entity's eye height, falling back to 1.62.
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WastelandFogEvents {

	private static final float VANILLA_HEIGHT_FOG_STEP = 0.03125F;
	private static final float DEEPSLATE_FOG_BRIGHTNESS = 0.08F;
	private static final float DEEPSLATE_FOG_MIN_BRIGHTNESS = 0.02F;

	private WastelandFogEvents() {
	}

	@SubscribeEvent
	public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91073_ == null || minecraft.f_91073_.m_46472_() != ModDimensions.WASTELAND) {
			return;
		}
		// Only adjust the fog color in deep-fog mode.
		if (!WastelandFogHelper.useDeepFog(event.getCamera())) {
			return;
		}
		// Undo vanilla's height darkening, then darken from 0.08 down to 0.02 over 32 blocks of depth.
		undoVanillaHeightDarkening(
				event, event.getCamera().m_90583_().f_82480_, minecraft.f_91073_.m_141937_());
		int feetBlockY = feetBlockY(event.getCamera());
		// Feet at Y 0 give 0.08, feet at -16 give 0.05, and feet at -32 or lower give 0.02.
		float depth = Mth.m_14036_(-feetBlockY / 32.0F, 0.0F, 1.0F);
		float brightness = Mth.m_14179_(depth, DEEPSLATE_FOG_BRIGHTNESS, DEEPSLATE_FOG_MIN_BRIGHTNESS);
		event.setRed(event.getRed() * brightness);
		event.setGreen(event.getGreen() * brightness);
		event.setBlue(event.getBlue() * brightness);
	}

	@SubscribeEvent
	public static void onRenderFog(ViewportEvent.RenderFog event) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91073_ == null || minecraft.f_91073_.m_46472_() != ModDimensions.WASTELAND) {
			return;
		}
		if (!WastelandFogHelper.useDeepFog(event.getCamera())) {
			return;
		}
		event.setNearPlaneDistance(0.0F);
		// A far plane of 192 gives 67.2, clamped to 24. Inputs below about 11.4 clamp to 4.
		// Cancelling is what makes Forge apply the new distances.
		event.setFarPlaneDistance(Mth.m_14036_(event.getFarPlaneDistance() * 0.35F, 4.0F, 24.0F));
		event.setCanceled(true);
	}

	/**
	 * Same feet formula as WastelandFogHelper. Keep them in step so the ramp starts where deep fog
	 * switches on.
	 */
	private static int feetBlockY(Camera camera) {
		Entity e = camera.m_90592_();
		float eye = e != null ? e.m_20192_() : 1.62F;
		return Mth.m_14107_(camera.m_90583_().f_82480_ - eye);
	}

	/**
	 * Reverses vanilla's height-based fog darkening, which scales the color by
	 * {@code clamp((y - minY) * 0.03125, 0, 1)}.
	 */
	private static void undoVanillaHeightDarkening(ViewportEvent.ComputeFogColor event, double y, int minY) {
		// Example: minY -64 and camera Y -56 give a factor of 0.25 and a boost of 4. At or below
		// minY the factor is 0, so the 0.001 floor and the cap give a boost of 32.
		float vanillaFactor = Mth.m_14036_((float) (y - minY) * VANILLA_HEIGHT_FOG_STEP, 0.0F, 1.0F);
		// Factor is about 1: nothing to undo.
		if (vanillaFactor >= 0.999F) {
			return;
		}
		// Multiply by the inverse of vanilla's factor.
		float restore = 1.0F / Math.max(vanillaFactor, 0.001F);
		// Boost at most 32x.
		restore = Mth.m_14036_(restore, 1.0F, 32.0F);
		event.setRed(Mth.m_14036_(event.getRed() * restore, 0.0F, 1.0F));
		event.setGreen(Mth.m_14036_(event.getGreen() * restore, 0.0F, 1.0F));
		event.setBlue(Mth.m_14036_(event.getBlue() * restore, 0.0F, 1.0F));
	}
}
