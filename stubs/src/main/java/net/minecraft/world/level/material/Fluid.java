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

    /** The block that holds this fluid as a state (air for none). */
    public BlockState createLegacyBlock(FluidState state) {
        return Blocks.AIR.defaultBlockState();
    }
}
