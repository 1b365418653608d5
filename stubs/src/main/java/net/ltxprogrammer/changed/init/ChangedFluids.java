// Stand-in for Changed's fluids: the fluid types of white and dark latex (WHITE_LATEX_FLUID,
// DARK_LATEX_FLUID) and their source and flowing fluids.
package net.ltxprogrammer.changed.init;

import java.util.Set;

import net.ltxprogrammer.changed.fluid.AbstractLatexFluid;
import net.ltxprogrammer.changed.fluid.DarkLatexFluid;
import net.ltxprogrammer.changed.fluid.WhiteLatexFluid;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedFluids {
    private ChangedFluids() {
    }

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(FluidType.REGISTRY_KEY, "changed");
    public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(Registries.FLUID, "changed");

    public static final RegistryObject<FluidType> WHITE_LATEX_FLUID = FLUID_TYPES.register("white_latex",
            () -> new FluidType(AbstractLatexFluid.createProperties("white_latex")));
    public static final RegistryObject<FluidType> DARK_LATEX_FLUID = FLUID_TYPES.register("dark_latex",
            () -> new FluidType(AbstractLatexFluid.createProperties("dark_latex")));

    public static final RegistryObject<WhiteLatexFluid> WHITE_LATEX = REGISTRY.register("white_latex", WhiteLatexFluid.Source::new);
    public static final RegistryObject<WhiteLatexFluid> WHITE_LATEX_FLOWING = REGISTRY.register("flowing_white_latex", WhiteLatexFluid.Flowing::new);
    public static final RegistryObject<DarkLatexFluid> DARK_LATEX = REGISTRY.register("dark_latex", DarkLatexFluid.Source::new);
    public static final RegistryObject<DarkLatexFluid> DARK_LATEX_FLOWING = REGISTRY.register("flowing_dark_latex", DarkLatexFluid.Flowing::new);

    /** The fluid tag changed:latex: the four latex fluids. */
    public static void bindTags() {
        BuiltInRegistries.FLUID.bindTag(ChangedTags.Fluids.LATEX,
                Set.of(WHITE_LATEX.get(), WHITE_LATEX_FLOWING.get(), DARK_LATEX.get(), DARK_LATEX_FLOWING.get()));
    }
}
