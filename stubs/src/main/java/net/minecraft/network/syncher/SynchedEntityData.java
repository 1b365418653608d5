// Stand-in for Minecraft's synched entity data: values by accessor, defined in constructor order;
// ids are handed out per class hierarchy as vanilla does.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (ID_COUNTS) {
            int id;
            if (ID_COUNTS.containsKey(clazz)) {
                id = ID_COUNTS.get(clazz) + 1;
            } else {
                int parentMax = -1;
                for (Class<?> c = clazz.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    if (ID_COUNTS.containsKey(c)) {
                        parentMax = ID_COUNTS.get(c);
                        break;
                    }
                }
                id = parentMax + 1;
            }
            // No upper bound is checked here, while Minecraft rejects ids above 254.
            ID_COUNTS.put(clazz, id);
            return serializer.createAccessor(id);
        }
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        return defineId(clazz, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        define(key, value);
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        set(key, value);
    }

    public <T> void define(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        values.put(key.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("No data entry " + key.id() + " for " + entity);
        return (T) values.get(key.id());
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        Object old = get(key);
        if (!java.util.Objects.equals(old, value)) {
            // Only the value is stored and the entity is told. Minecraft's version also marks the
            // entry dirty so that it is sent to clients, which this one does not do.
            values.put(key.id(), value);
            entity.onSyncedDataUpdated(key);
        }
    }

    public boolean hasItem(EntityDataAccessor<?> key) {
        return values.containsKey(key.id());
    }
}
