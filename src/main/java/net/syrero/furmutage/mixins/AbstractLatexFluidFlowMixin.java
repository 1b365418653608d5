/*
 * Redirects three builder calls inside the latex fluid's property setup, so the arguments Changed
 * passes are discarded and fixed values are used instead.
 */
package net.syrero.furmutage.mixins;

import net.ltxprogrammer.changed.fluid.AbstractLatexFluid;
import net.minecraftforge.fluids.FluidType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lava-like density, viscosity and motion scale for Changed's latex fluid types.
 */
@Mixin(value = AbstractLatexFluid.class, remap = false)
public abstract class AbstractLatexFluidFlowMixin {

    @Redirect(
            method = "createProperties",
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/FluidType$Properties;density(I)Lnet/minecraftforge/fluids/FluidType$Properties;"),
            remap = false
    )
    private static FluidType.Properties furmutage$lavaDensity(FluidType.Properties p, int ignored) {
        // The incoming value is ignored, so whatever density Changed sets is replaced by 3000.
        return p.density(3000);
    }

    @Redirect(
            method = "createProperties",
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/FluidType$Properties;viscosity(I)Lnet/minecraftforge/fluids/FluidType$Properties;"),
            remap = false
    )
    private static FluidType.Properties furmutage$lavaViscosity(FluidType.Properties p, int ignored) {
        // Same pattern: viscosity becomes 6000 whatever Changed asked for.
        return p.viscosity(6000);
    }

    @Redirect(
            method = "createProperties",
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fluids/FluidType$Properties;motionScale(D)Lnet/minecraftforge/fluids/FluidType$Properties;"),
            remap = false
    )
    private static FluidType.Properties furmutage$lavaMotionScale(FluidType.Properties p, double ignored) {
        // A small motion scale of 0.007 is forced on every properties object built through this
        // method.
        return p.motionScale(0.007);
    }
}
