// Stand-in for Minecraft's bone-mealable block: whether bone meal applies, succeeds, and what it does.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
    boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient);

    default boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return m_7370_(level, pos, state, isClient);
    }

    boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state);

    default boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return m_214167_(level, random, pos, state);
    }

    void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state);

    default void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        m_214148_(level, random, pos, state);
    }
}
