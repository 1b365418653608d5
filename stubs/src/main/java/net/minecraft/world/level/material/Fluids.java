// Stand-in for Minecraft's vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
    });
    public static final Fluid WATER = register("water", new Fluid() {
        @Override
        public BlockState createLegacyBlock(FluidState state) {
            // Every state gives the default block, whereas Minecraft sets the block's level from
            // the state's amount.
            return Blocks.WATER.defaultBlockState();
        }
    });
    public static final Fluid LAVA = register("lava", new Fluid() {
        @Override
        public BlockState createLegacyBlock(FluidState state) {
            return Blocks.LAVA.defaultBlockState();
        }
    });

    public static final Fluid f_76193_ = WATER;
    public static final Fluid f_76195_ = LAVA;

    private static Fluid register(String id, Fluid fluid) {
        return Registry.register(BuiltInRegistries.FLUID, id, fluid);
    }
}
