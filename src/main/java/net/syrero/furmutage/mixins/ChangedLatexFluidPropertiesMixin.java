/*
 * Replaces two property calls in the static initialisers of both the white and the dark latex
 * fluid, discarding whatever values Changed passed.
 */
package net.syrero.furmutage.mixins;

import net.ltxprogrammer.changed.fluid.DarkLatexFluid;
import net.ltxprogrammer.changed.fluid.WhiteLatexFluid;
import net.minecraftforge.fluids.ForgeFlowingFluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = {WhiteLatexFluid.class, DarkLatexFluid.class}, remap = false)
public abstract class ChangedLatexFluidPropertiesMixin {

    @Redirect(
            method = "<clinit>",
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/ForgeFlowingFluid$Properties;tickRate(I)Lnet/minecraftforge/fluids/ForgeFlowingFluid$Properties;"),
            remap = false
    )
    private static ForgeFlowingFluid.Properties furmutage$lavaLikeTickRate(ForgeFlowingFluid.Properties properties, int ignored) {
        // Flow updates are scheduled 30 ticks apart, which is 1.5 seconds at 20 ticks per second.
        return properties.tickRate(30);
    }

    @Redirect(
            method = "<clinit>",
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/ForgeFlowingFluid$Properties;levelDecreasePerBlock(I)Lnet/minecraftforge/fluids/ForgeFlowingFluid$Properties;"),
            remap = false
    )
    private static ForgeFlowingFluid.Properties furmutage$lavaLikeLevelDecrease(ForgeFlowingFluid.Properties properties, int ignored) {
        // Because these redirects sit in a static initialiser, they take effect once, when each
        // class loads; each block of spread then lowers the fluid level by 2.
        return properties.levelDecreasePerBlock(2);
    }
}
