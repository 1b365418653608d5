// Stand-in for Minecraft's saved data: level data kept by name in the level's data storage, saved
// to a compound tag and marked dirty when it changed.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public CompoundTag save(CompoundTag tag) {
        return m_7176_(tag);
    }

    public void setDirty() {
        m_77762_();
    }

    public void m_77762_() {
        setDirty(true);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }
}
