/*
 * Overrides the voice pitch of living entities that the sound helper flags, and leaves every other
 * entity's pitch as the vanilla method computed it.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.util.AssimilatedMobSoundHelper;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the result of {@link LivingEntity#getVoicePitch()} for assimilated mobs with the
 * pitch from {@link AssimilatedMobSoundHelper}.
 */
@Mixin(LivingEntity.class)
public abstract class AssimilatedMobLivingSoundMixin {

    /**
     * Injected at RETURN, so the original pitch is still computed and is replaced only when the
     * helper's check passes.
     */
    @Inject(method = "getVoicePitch", at = @At("RETURN"), cancellable = true)
    private void furmutage$assimilatedVoicePitch(CallbackInfoReturnable<Float> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (AssimilatedMobSoundHelper.usesAssimilatedVanillaSoundPitch(self)) {
            cir.setReturnValue(AssimilatedMobSoundHelper.assimilatedSoundPitch());
        }
    }
}
