// Stand-in for Minecraft's container openers counter: counts the players with a container open and
// calls onOpen for the first and onClose for the last.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ContainerOpenersCounter {
    private int openCount;

    protected abstract void m_142292_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142289_(Level level, BlockPos pos, BlockState state);

    protected abstract void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount);

    protected abstract boolean m_142718_(Player player);

    public void incrementOpeners(Player player, Level level, BlockPos pos, BlockState state) {
        int old = openCount++;
        // Opening sends no container-open game event and schedules no recheck of openers, as
        // Minecraft's counter does.
        if (old == 0) m_142292_(level, pos, state);
        m_142148_(level, pos, state, old, openCount);
    }

    public void m_155452_(Player player, Level level, BlockPos pos, BlockState state) {
        incrementOpeners(player, level, pos, state);
    }

    public void decrementOpeners(Player player, Level level, BlockPos pos, BlockState state) {
        // This guard keeps the count from going below zero. Minecraft has no such check.
        if (openCount == 0) return;
        int old = openCount--;
        if (openCount == 0) m_142289_(level, pos, state);
        m_142148_(level, pos, state, old, openCount);
    }

    public void m_155468_(Player player, Level level, BlockPos pos, BlockState state) {
        decrementOpeners(player, level, pos, state);
    }

    public int getOpenerCount() {
        return openCount;
    }
}
