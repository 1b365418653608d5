// Stand-in for Minecraft's loaded chunk of a level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class LevelChunk extends ChunkAccess {
    private boolean unsaved;

    public LevelChunk(Level level, ChunkPos pos) {
        super(level, pos);
    }

    public Level getLevel() {
        return level;
    }

    public Level m_62953_() {
        return getLevel();
    }

    public void setUnsaved(boolean unsaved) {
        this.unsaved = unsaved;
    }

    public void m_8092_(boolean unsaved) {
        setUnsaved(unsaved);
    }

    public boolean isUnsaved() {
        return unsaved;
    }
}
