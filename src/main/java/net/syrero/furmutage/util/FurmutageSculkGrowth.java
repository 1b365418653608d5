/*
 * Chooses the sculk, vein and sensor blocks that sculk growth places, based on the catalyst that
 * started it. Callers push a theme from the catalyst's state before growth and pop it afterwards,
 * and the resolve methods read the top theme in between. Nested pushes restore the outer theme
 * when popped.
 */
package net.syrero.furmutage.util;

import java.util.ArrayDeque;
import java.util.Deque;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FurmutageSculkGrowth {
    public enum Theme {
        VANILLA,
        WHITE,
        DARK
    }

    /**
     * The stack is per thread, so growth running on one thread never sees another thread's theme;
     * a push without a matching pop stays on the stack.
     */
    private static final ThreadLocal<Deque<Theme>> THEME_STACK = ThreadLocal.withInitial(ArrayDeque::new);

    private FurmutageSculkGrowth() {
    }

    public static void pushTheme(BlockState catalystState) {
        THEME_STACK.get().addFirst(themeForCatalyst(catalystState));
    }

    /**
     * Popping an empty stack does nothing, so an extra pop cannot throw.
     */
    public static void popTheme() {
        Deque<Theme> stack = THEME_STACK.get();
        if (!stack.isEmpty()) {
            stack.removeFirst();
        }
    }

    /**
     * An empty stack means the vanilla blocks.
     */
    public static Theme getTheme() {
        Theme t = THEME_STACK.get().peekFirst();
        return t != null ? t : Theme.VANILLA;
    }

    /**
     * Only the two tainted catalysts select a custom theme; any other state maps to VANILLA.
     */
    private static Theme themeForCatalyst(BlockState catalystState) {
        if (catalystState.m_60713_(ModBlocks.TAINTED_WHITE_CATALYST.get())) {
            return Theme.WHITE;
        }
        if (catalystState.m_60713_(ModBlocks.TAINTED_DARK_CATALYST.get())) {
            return Theme.DARK;
        }
        return Theme.VANILLA;
    }

    public static Block resolveSculkBlock() {
        return switch (getTheme()) {
            case WHITE -> ModBlocks.TAINTED_WHITE_SCULK.get();
            case DARK -> ModBlocks.TAINTED_DARK_SCULK.get();
            case VANILLA -> Blocks.f_220855_;
        };
    }

    public static Block resolveVeinBlock() {
        return switch (getTheme()) {
            case WHITE -> ModBlocks.TAINTED_WHITE_SCULK_VEIN.get();
            case DARK -> ModBlocks.TAINTED_DARK_SCULK_VEIN.get();
            case VANILLA -> Blocks.f_220856_;
        };
    }

    public static Block resolveSculkSensorBlock() {
        return switch (getTheme()) {
            case WHITE -> ModBlocks.TAINTED_WHITE_SCULK_SENSOR.get();
            case DARK -> ModBlocks.TAINTED_DARK_SCULK_SENSOR.get();
            case VANILLA -> Blocks.f_152500_;
        };
    }
}
