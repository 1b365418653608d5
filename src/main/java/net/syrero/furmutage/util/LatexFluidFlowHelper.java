/*
 * Supplies flow settings for Changed latex fluids. In the WASTELAND dimension they use the
 * water-like values: tick rate 5 and a level drop of 1 per block. Everywhere else they use the
 * lava-like values 30 and 2. Fluids are recognised by walking their class chain for the Changed
 * base class name.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.worldgen.ModDimensions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

public final class LatexFluidFlowHelper {
    public static final int WATER_TICK_RATE = 5;
    public static final int WATER_LEVEL_DECREASE = 1;
    public static final int LAVA_TICK_RATE = 30;
    public static final int LAVA_LEVEL_DECREASE = 2;
    public static final int LAVA_DENSITY = 3000;
    public static final int LAVA_VISCOSITY = 6000;
    public static final double LAVA_MOTION_SCALE = 0.007D;
    private static final String CHANGED_ABSTRACT_LATEX_FLUID = "net.ltxprogrammer.changed.fluid.AbstractLatexFluid";

    private LatexFluidFlowHelper() {
    }

    // Matches by class name so Changed need not be on the classpath.
    public static boolean isChangedLatexFluid(Object fluidInstance) {
        // A null argument throws here. The walk checks the object's own class and every superclass
        // up to Object.
        Class<?> type = fluidInstance.getClass();
        while (type != null) {
            if (CHANGED_ABSTRACT_LATEX_FLUID.equals(type.getName())) {
                return true;
            }
            type = type.getSuperclass();
        }
        return false;
    }

    public static boolean isFastFlowDimension(LevelReader level) {
        // A LevelReader that is not a Level can't be checked for its dimension, so it gets the
        // lava-like values.
        return level instanceof Level world
                && world.m_46472_().equals(ModDimensions.WASTELAND);
    }

    public static int getTickRate(LevelReader level) {
        return isFastFlowDimension(level) ? WATER_TICK_RATE : LAVA_TICK_RATE;
    }

    public static int getLevelDecreasePerBlock(LevelReader level) {
        return isFastFlowDimension(level) ? WATER_LEVEL_DECREASE : LAVA_LEVEL_DECREASE;
    }
}
