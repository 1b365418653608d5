// Stand-in for Minecraft's quart positions: biomes are stored per 4x4x4 cell ("quart").
package net.minecraft.core;

public final class QuartPos {
    private QuartPos() {
    }

    /** Block coordinate to quart coordinate. */
    public static int fromBlock(int block) {
        return block >> 2;
    }

    public static int m_175400_(int block) {
        return fromBlock(block);
    }

    /** Quart coordinate to the block coordinate of its lowest corner. */
    public static int toBlock(int quart) {
        return quart << 2;
    }

    public static int m_175402_(int quart) {
        return toBlock(quart);
    }
}
