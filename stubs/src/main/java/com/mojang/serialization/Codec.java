// Stand-in for DataFixerUpper's codec: parses a value out of a serialized form (JSON through
// JsonOps) and encodes it back; primitives, lists, fields, mapping and type dispatch.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this, false, null);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<Optional<A>> opt = xmap(Optional::of, o -> o.orElse(null));
        return MapCodec.field(name, opt, true, Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return MapCodec.field(name, this, true, fallback);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<S>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
                return self.encodeStart(ops, from.apply(value));
            }
        };
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<S>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(to);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
                return self.encodeStart(ops, from.apply(value));
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<List<A>>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(items -> {
                    List<A> out = new ArrayList<>();
                    for (T item : items) {
                        DataResult<A> r = self.parse(ops, item);
                        // Unlike DataFixerUpper's list codec, which reads every element and
                        // returns the failures with a partial list, this stub stops at the first
                        // failing element and returns only that error.
                        if (r.isError()) return DataResult.error(() -> r.error().get());
                        out.add(r.result().orElse(null));
                    }
                    return DataResult.success(out);
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> value) {
                List<T> out = new ArrayList<>();
                // An element whose encoding fails is dropped and the list still succeeds, where
                // DataFixerUpper's list codec reports the failure.
                for (A a : value) self.encodeStart(ops, a).result().ifPresent(out::add);
                return DataResult.success(ops.createList(out));
            }
        };
    }

    /**
     * A codec of values whose type (read through this codec from the field {@code typeKey}) picks
     * the codec that reads the rest of the same map.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<E>() {
            @Override
            public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    T t = map.get(typeKey);
                    if (t == null) return DataResult.error(() -> "No key " + typeKey + " in " + map.keySet());
                    return self.parse(ops, t).flatMap(k -> {
                        Codec<? extends E> c = codec.apply(k);
                        return c.parse(ops, input).map(e -> (E) e);
                    });
                });
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E value) {
                A k = type.apply(value);
                Codec<E> c = (Codec<E>) codec.apply(k);
                return c.encodeStart(ops, value).flatMap(body -> ops.getMap(body).flatMap(m -> {
                    Map<String, T> out = new LinkedHashMap<>();
                    // If the type value fails to encode, this stub leaves the type key out and
                    // still succeeds; DataFixerUpper's key-dispatch codec returns an error.
                    self.encodeStart(ops, k).result().ifPresent(t -> out.put(typeKey, t));
                    out.putAll(m);
                    return DataResult.success(ops.createMap(out));
                }));
            }
        };
    }

    default <E> Codec<E> dispatchStable(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }
    };

    Codec<Boolean> BOOL = new Codec<>() {
        @Override
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean value) {
            return DataResult.success(ops.createBoolean(value));
        }
    };

    Codec<Number> NUMBER = new Codec<>() {
        @Override
        public <T> DataResult<Number> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Number value) {
            return DataResult.success(ops.createNumeric(value));
        }
    };

    Codec<Integer> INT = NUMBER.xmap(Number::intValue, i -> i);
    Codec<Long> LONG = NUMBER.xmap(Number::longValue, i -> i);
    Codec<Float> FLOAT = NUMBER.xmap(Number::floatValue, i -> i);
    Codec<Double> DOUBLE = NUMBER.xmap(Number::doubleValue, i -> i);

    static Codec<Integer> intRange(int min, int max) {
        return INT.comapFlatMap(i -> i >= min && i <= max ? DataResult.success(i) : DataResult.error(() -> "Value " + i + " outside of range [" + min + ":" + max + "]"), i -> i);
    }
}
