/*
 * Filters Changed's sound broadcast at its head: only the transfur-by-latex sound from a living
 * entity reaches the assimilation helper, which decides whether the sound plays or is dropped.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.util.AssimilationSoundHelper;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Rate-limits broadcast transfur-by-latex sounds (see {@link AssimilationSoundHelper}). */
@Mixin(value = ChangedSounds.class, remap = false)
public abstract class ChangedSoundsTransfurRateLimitMixin {

    /**
     * The full descriptor pins the Entity, RegistryObject, float, float overload of
     * broadcastSound.
     */
    @Inject(
            method = "broadcastSound(Lnet/minecraft/world/entity/Entity;Lnet/minecraftforge/registries/RegistryObject;FF)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private static void furmutage$rateLimitTransfurByLatex(
            Entity entity,
            RegistryObject<SoundEvent> sound,
            float volume,
            float pitch,
            CallbackInfo ci
    ) {
        // Compared by reference against the registry object, so every other sound passes through
        // untouched.
        if (sound != ChangedSounds.TRANSFUR_BY_LATEX) {
            return;
        }
        if (!(entity instanceof LivingEntity livingEntity)) {
            return;
        }
        // A false answer cancels the broadcast, so no sound is sent for this call.
        if (!AssimilationSoundHelper.tryAllowTransfurSound(livingEntity)) {
            ci.cancel();
        }
    }
}
