// Stand-in for Minecraft's dimension data storage: a level's saved data by name, made (or loaded
// from the last saved tag) on first use; save() writes every dirty entry's tag.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            CompoundTag tag = saved.get(name);
            data = tag != null ? load.apply(tag) : create.get();
            cache.put(name, data);
        }
        return (T) data;
    }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return computeIfAbsent(load, create, name);
    }

    /** Writes the tag of every dirty entry (kept in memory, read back by computeIfAbsent after a reload). */
    public void save() {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) {
            if (!e.getValue().isDirty()) continue;
            saved.put(e.getKey(), e.getValue().save(new CompoundTag()));
            e.getValue().setDirty(false);
        }
    }

    /** Forgets the live entries, so the next use loads them from their saved tags. */
    public void reload() {
        save();
        cache.clear();
    }
}
