// Stand-in for Minecraft's server chunk cache: here only the chunk generator a level's chunks are
// made with (set by the level's maker; null for a level without one).
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ServerLevel level;
    private ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public ChunkGenerator m_8481_() {
        return getGenerator();
    }

    public void setGenerator(ChunkGenerator generator) {
        this.generator = generator;
    }

    public ServerLevel getLevel() {
        return level;
    }
}
