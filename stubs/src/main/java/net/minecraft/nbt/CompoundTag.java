// Stand-in for Minecraft's compound NBT tag: named tags, with typed getters that answer a zero value
// for a missing or mistyped key, under Mojang and SRG names.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keys keep insertion order in this stub, while Minecraft's compound uses a hash map, so
 * getAllKeys and toString may list keys in another order there.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    /** Copies other's entries into this one, merging compounds under the same key (like vanilla's merge). */
    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.merge(c);
            else tags.put(k, v.copy());
        });
        return this;
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public int size() {
        return tags.size();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public boolean m_128456_() {
        return isEmpty();
    }

    /**
     * A null value is stored here; Minecraft's put rejects it with an IllegalArgumentException.
     */
    public Tag put(String key, Tag value) {
        return tags.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        return put(key, value);
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public byte getTagType(String key) {
        Tag t = tags.get(key);
        return t == null ? 0 : t.getId();
    }

    public boolean m_128441_(String key) {
        return contains(key);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public boolean contains(String key, int type) {
        byte id = getTagType(key);
        return id == type || (type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE);
    }

    public boolean m_128425_(String key, int type) {
        return contains(key, type);
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public void m_128473_(String key) {
        remove(key);
    }

    private Number number(String key) {
        return tags.get(key) instanceof ValueTag v ? v.number() : 0;
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, new ValueTag(TAG_BYTE, (byte) (value ? 1 : 0)));
    }

    public void m_128379_(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getBoolean(String key) {
        return number(key).byteValue() != 0;
    }

    public boolean m_128471_(String key) {
        return getBoolean(key);
    }

    public void putByte(String key, byte value) {
        tags.put(key, new ValueTag(TAG_BYTE, value));
    }

    public byte getByte(String key) {
        return number(key).byteValue();
    }

    public void putShort(String key, short value) {
        tags.put(key, new ValueTag(TAG_SHORT, value));
    }

    public short getShort(String key) {
        return number(key).shortValue();
    }

    public void putInt(String key, int value) {
        tags.put(key, new ValueTag(TAG_INT, value));
    }

    public void m_128405_(String key, int value) {
        putInt(key, value);
    }

    public int getInt(String key) {
        return number(key).intValue();
    }

    public int m_128451_(String key) {
        return getInt(key);
    }

    public void putLong(String key, long value) {
        tags.put(key, new ValueTag(TAG_LONG, value));
    }

    public void m_128356_(String key, long value) {
        putLong(key, value);
    }

    public long getLong(String key) {
        return number(key).longValue();
    }

    public long m_128454_(String key) {
        return getLong(key);
    }

    public void putFloat(String key, float value) {
        tags.put(key, new ValueTag(TAG_FLOAT, value));
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public void putDouble(String key, double value) {
        tags.put(key, new ValueTag(TAG_DOUBLE, value));
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public void putString(String key, String value) {
        tags.put(key, new ValueTag(TAG_STRING, value));
    }

    public String getString(String key) {
        return tags.get(key) instanceof ValueTag v && v.getId() == TAG_STRING ? (String) v.value() : "";
    }

    public void m_128362_(String key, UUID value) {
        putUUID(key, value);
    }

    /**
     * Stores two longs under key + "Most" and key + "Least", whereas Minecraft stores one four-int
     * array under the key itself; so getUUID here reads a UUID written in Minecraft's format as
     * all zeros, and hasUUID answers false for it.
     */
    public void putUUID(String key, UUID value) {
        tags.put(key + "Most", new ValueTag(TAG_LONG, value.getMostSignificantBits()));
        tags.put(key + "Least", new ValueTag(TAG_LONG, value.getLeastSignificantBits()));
    }

    public boolean hasUUID(String key) {
        return contains(key + "Most", TAG_LONG) && contains(key + "Least", TAG_LONG);
    }

    public boolean m_128403_(String key) {
        return hasUUID(key);
    }

    public UUID getUUID(String key) {
        return new UUID(getLong(key + "Most"), getLong(key + "Least"));
    }

    public UUID m_128342_(String key) {
        return getUUID(key);
    }

    public void putLongArray(String key, long[] value) {
        tags.put(key, new LongArrayTag(value));
    }

    public long[] getLongArray(String key) {
        return tags.get(key) instanceof LongArrayTag t ? t.getAsLongArray() : new long[0];
    }

    public long[] m_128467_(String key) {
        return getLongArray(key);
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }

    public float m_128457_(String key) {
        return getFloat(key);
    }

    public void m_128350_(String key, float value) {
        putFloat(key, value);
    }

    public Tag m_128423_(String key) {
        return get(key);
    }
}
