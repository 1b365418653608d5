// Stand-in for Changed's white latex fluid: the latex fluid of white latex, a source and a flowing form
// sharing one set of flow properties (built when the class loads: a flow update every 5 ticks, the
// level dropping 1 per block, as water).
package net.ltxprogrammer.changed.fluid;

import net.ltxprogrammer.changed.init.ChangedBlocks;
import net.ltxprogrammer.changed.init.ChangedFluids;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public abstract class WhiteLatexFluid extends AbstractLatexFluid {
    public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(
            ChangedFluids.WHITE_LATEX_FLUID, ChangedFluids.WHITE_LATEX, ChangedFluids.WHITE_LATEX_FLOWING)
            .tickRate(5)
            .levelDecreasePerBlock(1)
            .slopeFindDistance(4)
            .block(ChangedBlocks.WHITE_LATEX_FLUID);

    protected WhiteLatexFluid(Properties properties) {
        super(properties, ChangedLatexTypes.WHITE_LATEX);
    }

    public static class Source extends WhiteLatexFluid {
        public Source() {
            super(PROPERTIES);
        }

        @Override
        public boolean isSource(FluidState state) {
            return true;
        }
    }

    public static class Flowing extends WhiteLatexFluid {
        public Flowing() {
            super(PROPERTIES);
        }

        @Override
        public FluidState defaultFluidState() {
            return getFlowing(7, false);
        }

        @Override
        public boolean isSource(FluidState state) {
            return false;
        }
    }
}
