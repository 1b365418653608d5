// Stand-in for Minecraft's primitive NBT tags (byte, short, int, long, float, double, string): one
// immutable value with its tag id.
package net.minecraft.nbt;

import java.util.Objects;

public final class ValueTag implements Tag {
    private final byte id;
    private final Object value;

    ValueTag(byte id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag copy() {
        return this;
    }

    Object value() {
        return value;
    }

    Number number() {
        return value instanceof Number n ? n : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTag v && v.id == id && Objects.equals(v.value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value);
    }

    @Override
    public String toString() {
        return id == TAG_STRING ? "\"" + value + "\"" : String.valueOf(value);
    }
}
