/*
 * Hooks the end of the TransfurVariantInstance constructor. It passes the new instance, its host
 * player and its parent variant first to TaintedDarkClimbHelper and then to
 * TaintedWhiteClimbHelper, so each helper sees a fully built instance and can append its climb
 * ability.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.util.TaintedDarkClimbHelper;
import net.syrero.furmutage.util.TaintedWhiteClimbHelper;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TransfurVariantInstance.class, remap = false)
public class TransfurVariantInstanceDarkClimbMixin {
    /**
     * Runs at RETURN so the constructor has set all of its fields before either helper sees the
     * instance; the double cast through Object is needed because the mixin class is not a
     * TransfurVariantInstance at compile time.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void furmutage$appendTaintedClimbAbilities(TransfurVariant<?> parent, Player host, CallbackInfo ci) {
        TransfurVariantInstance<?> instance = (TransfurVariantInstance<?>) (Object) this;
        TaintedDarkClimbHelper.appendClimbAbilityIfEligible(instance, host, parent);
        TaintedWhiteClimbHelper.appendClimbAbilityIfEligible(instance, host, parent);
    }
}
