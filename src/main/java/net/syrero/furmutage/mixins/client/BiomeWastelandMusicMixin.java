/*
 * While the client's level is in the ModDimensions.WASTELAND dimension, returns
 * WastelandMusic.NETHER_WASTES from the head of Biome.getBackgroundMusic for any biome, replacing
 * the biome's own music.
 */
package net.syrero.furmutage.mixins.client;

import java.util.Optional;

import net.syrero.furmutage.client.WastelandMusic;
import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.Music;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Biome.class)
public abstract class BiomeWastelandMusicMixin {

	@Inject(method = "getBackgroundMusic", at = @At("HEAD"), cancellable = true)
	private void furmutage$wastelandBackgroundMusic(CallbackInfoReturnable<Optional<Music>> cir) {
		Minecraft minecraft = Minecraft.m_91087_();
		// f_91073_ can be null. Returning without setting a value lets the biome's own music
		// through.
		if (minecraft.f_91073_ == null) {
			return;
		}
		if (minecraft.f_91073_.m_46472_().equals(ModDimensions.WASTELAND)) {
			cir.setReturnValue(Optional.of(WastelandMusic.NETHER_WASTES));
		}
	}
}
