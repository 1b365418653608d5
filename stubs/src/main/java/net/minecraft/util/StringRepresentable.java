// Stand-in for Minecraft's serialized-name interface.
package net.minecraft.util;

public interface StringRepresentable {
    /** Implementors override this or its SRG name m_7912_ (each hands on to the other). */
    default String getSerializedName() {
        return m_7912_();
    }

    default String m_7912_() {
        return getSerializedName();
    }

    /** A codec over an enum's serialized names (the recipe book categories read theirs by name). */
    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(java.util.function.Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> m_216439_(java.util.function.Supplier<E[]> values) {
        return fromEnum(values);
    }

    final class EnumCodec<E extends Enum<E> & StringRepresentable> implements com.mojang.serialization.Codec<E> {
        private final E[] values;

        EnumCodec(E[] values) {
            this.values = values;
        }

        /** The constant with this serialized name, or the fallback when there is none (or name is null). */
        public E byName(String name, E fallback) {
            if (name != null) for (E e : values) if (e.getSerializedName().equals(name)) return e;
            return fallback;
        }

        public E m_262792_(String name, E fallback) {
            return byName(name, fallback);
        }

        @Override
        public <T> com.mojang.serialization.DataResult<E> parse(com.mojang.serialization.DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(n -> {
                E e = byName(n, null);
                return e != null ? com.mojang.serialization.DataResult.success(e) : com.mojang.serialization.DataResult.error(() -> "Unknown element name: " + n);
            });
        }

        @Override
        public <T> com.mojang.serialization.DataResult<T> encodeStart(com.mojang.serialization.DynamicOps<T> ops, E value) {
            return com.mojang.serialization.DataResult.success(ops.createString(value.getSerializedName()));
        }
    }
}
