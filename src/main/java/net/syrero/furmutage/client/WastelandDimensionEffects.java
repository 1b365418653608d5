/*
 * Supplies the wasteland's client sky and fog rules. Fog color comes only from fixed dust values
 * scaled by brightness, and no sunrise or sunset color is given. The nested Registration class
 * registers one instance under furmutage:wasteland when the mod bus fires the registration event.
 */
package net.syrero.furmutage.client;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client renderer for {@code furmutage:wasteland}. Neutral sand-dust fog color with the normal sky type.
 * Registered in {@link net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent}.
 */
public final class WastelandDimensionEffects extends DimensionSpecialEffects {

	/**
	 * Base fog color channels, each between 0 and 1 before scaling.
	 */
	private static final double DUST_R = 0.64;
	private static final double DUST_G = 0.62;
	private static final double DUST_B = 0.58;

	public WastelandDimensionEffects() {
		// The arguments set a cloud level of 192, ground present and the normal sky type, then
		// false for forced bright lightmap and constant ambient light.
		super(192.0f, true, DimensionSpecialEffects.SkyType.NORMAL, false, false);
	}

	@Override
	public Vec3 m_5927_(@Nonnull Vec3 biomeSampledFog, float brightness) {
		// The scale runs from 0.78 at brightness 0 to 1.0 at brightness 1. Brightness 0.5 gives
		// s=0.89 and a red of about 0.57. The sampled biome fog does not affect the result.
		double s = 0.78 + 0.22 * brightness;
		return new Vec3(DUST_R * s, DUST_G * s, DUST_B * s);
	}

	@Override
	public boolean m_5781_(int x, int y) {
		// Returns true for every coordinate pair.
		return true;
	}

	/** No sunrise/sunset sky tint. */
	@Override
	@Nullable
	public float[] m_7518_(float timeOfDay, float partialTicks) {
		return null;
	}

	@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static final class Registration {
		private Registration() {
		}

		@SubscribeEvent
		public static void onRegisterDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
			event.register(new ResourceLocation("furmutage", "wasteland"), new WastelandDimensionEffects());
		}
	}
}
