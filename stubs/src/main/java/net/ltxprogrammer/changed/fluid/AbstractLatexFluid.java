// Stand-in for Changed's latex fluid: a Forge flowing fluid of a latex type. Its fluid type is made
// from createProperties: thicker and slower than water (denser, more viscous, a weaker push on
// entities), swimmable, and drowning.
package net.ltxprogrammer.changed.fluid;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public abstract class AbstractLatexFluid extends ForgeFlowingFluid {
    private final Supplier<? extends LatexType> latexType;

    protected AbstractLatexFluid(Properties properties, Supplier<? extends LatexType> latexType) {
        super(properties);
        this.latexType = latexType;
    }

    public LatexType getLatexType() {
        return latexType.get();
    }

    /** The fluid type properties of the latex fluid {@code changed:<name>}. */
    public static FluidType.Properties createProperties(String name) {
        return FluidType.Properties.create()
                .descriptionId("fluid_type.changed." + name)
                .canSwim(true)
                .canDrown(true)
                .density(1500)
                .viscosity(3000)
                .motionScale(0.01);
    }
}
