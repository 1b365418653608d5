// Stand-in for Minecraft's liquid block: a block whose state is a fluid source.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Supplier<? extends Fluid> fluid;

    public LiquidBlock(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties.noCollission().replaceable());
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid.get();
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return fluid.get().defaultFluidState();
    }
}
