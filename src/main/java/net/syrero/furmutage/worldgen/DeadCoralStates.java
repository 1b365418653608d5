/*
 * Keeps a per-thread flag that marks dead-coral generation as running, plus a helper that picks
 * one of the five array blocks uniformly at random and returns its default state. Each thread sees
 * only its own flag, which starts false, so beginGeneration and endGeneration must be paired on
 * the same thread.
 */
package net.syrero.furmutage.worldgen;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class DeadCoralStates {
    private static final ThreadLocal<Boolean> GENERATION_ACTIVE = ThreadLocal.withInitial(() -> false);
    private static final Block[] DEAD_CORAL_BLOCKS = new Block[]{
            Blocks.f_50579_,
            Blocks.f_50580_,
            Blocks.f_50581_,
            Blocks.f_50582_,
            Blocks.f_50583_
    };

    private DeadCoralStates() {
    }

    public static boolean isGenerationActive() {
        return GENERATION_ACTIVE.get();
    }

    public static void beginGeneration() {
        GENERATION_ACTIVE.set(true);
    }

    public static void endGeneration() {
        GENERATION_ACTIVE.set(false);
    }

    public static BlockState randomBlock(RandomSource random) {
        return DEAD_CORAL_BLOCKS[random.m_188503_(DEAD_CORAL_BLOCKS.length)].m_49966_();
    }
}
