// Stand-in for Minecraft's fluid: its default state and whether a state is its source.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.Blocks;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this, 8, true);

    public FluidState defaultFluidState() {
        return defaultState;
    }

    public boolean isSource(FluidState state) {
        return state.isSourceFlag();
    }

    public boolean isSame(Fluid fluid) {
        return fluid == this;
    }

    /** Forge's fluid type of this fluid (the vanilla fluids answer Forge's water/lava types). */
    public net.minecraftforge.fluids.FluidType getFluidType() {
        if (this == Fluids.WATER) return net.minecraftforge.common.ForgeMod.WATER_FLUID_TYPE;
        if (this == Fluids.LAVA) return net.minecraftforge.common.ForgeMod.LAVA_FLUID_TYPE;
        return net.minecraftforge.common.ForgeMod.EMPTY_FLUID_TYPE;
    }

    /** The block that holds this fluid as a state (air for none). */
    public BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }
}
