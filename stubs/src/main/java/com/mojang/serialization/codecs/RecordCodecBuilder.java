// Stand-in for DataFixerUpper's record codec builder: a codec for a record read field by field
// (each field a map codec with its getter) and built by the given constructor.
package com.mojang.serialization.codecs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    final MapCodec<F> field;
    final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Built<O>> builder) {
        Built<O> built = builder.apply(new Instance<>());
        return new Codec<O>() {
            @Override
            public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    List<Object> values = new ArrayList<>();
                    for (RecordCodecBuilder<O, ?> f : built.fields) {
                        DataResult<?> r = f.field.decode(ops, map);
                        // Decoding stops at the first failing field; DataFixerUpper decodes every
                        // field and joins their error messages.
                        if (r.isError()) return DataResult.error(() -> r.error().get());
                        values.add(r.result().orElse(null));
                    }
                    return DataResult.success(built.constructor.apply(values));
                });
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O value) {
                Map<String, T> out = new LinkedHashMap<>();
                for (RecordCodecBuilder<O, ?> f : built.fields) ((MapCodec) f.field).encode(((Function) f.getter).apply(value), ops, out);
                // Always a success: a field that fails to encode is left out instead of failing
                // the record as in DataFixerUpper.
                return DataResult.success(ops.createMap(out));
            }
        };
    }

    /** The fields of one record and how to build it from their values, in order. */
    public static final class Built<O> {
        final List<RecordCodecBuilder<O, ?>> fields;
        final Function<List<Object>, O> constructor;

        Built(List<RecordCodecBuilder<O, ?>> fields, Function<List<Object>, O> constructor) {
            this.fields = fields;
            this.constructor = constructor;
        }
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public static final class Instance<O> {
        public <F> F stable(F function) {
            // Returns the function as is, so apply takes it directly; DataFixerUpper wraps it and
            // marks it stable.
            return function;
        }

        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }

        /**
         * Groups stop at four fields here; DataFixerUpper's go up to sixteen.
         */
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a, b, c, d);
        }
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> instance, Function<A, O> f) {
            return new Built<>(List.of(a), v -> f.apply((A) v.get(0)));
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> instance, BiFunction<A, B, O> f) {
            return new Built<>(List.of(a, b), v -> f.apply((A) v.get(0), (B) v.get(1)));
        }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> instance, Function3<A, B, C, O> f) {
            return new Built<>(List.of(a, b, c), v -> f.apply((A) v.get(0), (B) v.get(1), (C) v.get(2)));
        }
    }

    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> instance, Function4<A, B, C, D, O> f) {
            return new Built<>(List.of(a, b, c, d), v -> f.apply((A) v.get(0), (B) v.get(1), (C) v.get(2), (D) v.get(3)));
        }
    }
}
