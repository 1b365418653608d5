// Stand-in for DataFixerUpper's map codec: reads and writes some fields of a map; a record codec
// is built from these.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    public abstract <T> void encode(A value, DynamicOps<T> ops, Map<String, T> out);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    /** This map codec as a codec of whole maps. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<A>() {
            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(m -> self.decode(ops, m));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                Map<String, T> out = new java.util.LinkedHashMap<>();
                self.encode(value, ops, out);
                return DataResult.success(ops.createMap(out));
            }
        };
    }

    static <A> MapCodec<A> field(String name, Codec<A> codec, boolean optional, A fallback) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T v = input.get(name);
                if (v == null) {
                    return optional ? DataResult.success(fallback) : DataResult.error(() -> "No key " + name + " in " + input.keySet());
                }
                DataResult<A> r = codec.parse(ops, v);
                return r.isError() ? DataResult.error(() -> name + ": " + r.error().get()) : r;
            }

            @Override
            public <T> void encode(A value, DynamicOps<T> ops, Map<String, T> out) {
                if (value == null) return;
                // An encode error silently drops the field, and an optional field equal to its
                // fallback is still written; DataFixerUpper returns the error and leaves the
                // default out.
                codec.encodeStart(ops, value).result().ifPresent(t -> out.put(name, t));
            }
        };
    }
}
