package net.syrero.furmutage.client;

import net.minecraft.client.Camera;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public final class WastelandFogHelper {

	/** Eye height used when the camera has no entity. */
	private static final float DEFAULT_EYE_HEIGHT = 1.62F;

	private WastelandFogHelper() {
	}

	/**
	 * Whether the camera's feet are at or below block y=0. Feet are inferred as camera Y minus the camera
	 * entity's eye height.
	 */
	public static boolean useDeepFog(Camera camera) {
		Entity e = camera.m_90592_();
		float eye = e != null ? e.m_20192_() : DEFAULT_EYE_HEIGHT;
		// The floor makes feet at 0.9 count as 0 and feet at -0.2 count as -1; both get deep fog,
		// while feet at 1.0 do not.
		int feetBlockY = Mth.m_14107_(camera.m_90583_().f_82480_ - eye);
		return feetBlockY <= 0;
	}
}
