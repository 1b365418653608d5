// Stand-in for Forge's chunk events: a chunk loaded (posted by the level when it first makes the
// chunk, with newChunk true) or unloaded.
package net.minecraftforge.event.level;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;

public class ChunkEvent extends LevelEvent {
    private final ChunkPos chunk;

    public ChunkEvent(LevelAccessor level, ChunkPos chunk) {
        super(level);
        this.chunk = chunk;
    }

    /** The chunk (a view of the level's blocks in it). */
    public net.minecraft.world.level.chunk.ChunkAccess getChunk() {
        return new net.minecraft.world.level.chunk.ChunkAccess((net.minecraft.world.level.Level) getLevel(), chunk);
    }

    public ChunkPos getChunkPos() {
        return chunk;
    }

    public static class Load extends ChunkEvent {
        private final boolean newChunk;

        public Load(LevelAccessor level, ChunkPos chunk, boolean newChunk) {
            super(level, chunk);
            this.newChunk = newChunk;
        }

        public boolean isNewChunk() {
            return newChunk;
        }
    }

    public static class Unload extends ChunkEvent {
        public Unload(LevelAccessor level, ChunkPos chunk) {
            super(level, chunk);
        }
    }
}
