package net.syrero.furmutage.client;

import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvents;

/**
 * Music used for the wasteland.
 */
public final class WastelandMusic {

	/**
	 * Nether wastes music with a 12000–24000 tick delay, replacing the current music.
	 */
	public static final Music NETHER_WASTES = new Music(SoundEvents.f_12155_, 12000, 24000, true);

	/**
	 * Holds the constant only. 12000–24000 ticks is 10 to 20 minutes at 20 ticks per second.
	 */
	private WastelandMusic() {
	}
}
