// Stand-in for Minecraft's positional random factory: a random source per position, the same each
// time for the same position.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public interface PositionalRandomFactory {
    RandomSource at(int x, int y, int z);

    default RandomSource m_213715_(int x, int y, int z) {
        return at(x, y, z);
    }
}
