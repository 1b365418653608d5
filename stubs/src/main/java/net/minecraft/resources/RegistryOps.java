// Stand-in for Minecraft's registry ops: dynamic ops that also carry the registry access, so codecs
// can resolve entries named by id (biomes, features) while reading data.
package net.minecraft.resources;

import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;

public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final RegistryAccess access;

    private RegistryOps(DynamicOps<T> delegate, RegistryAccess access) {
        this.delegate = delegate;
        this.access = access;
    }

    /**
     * Takes the registry access directly, where Minecraft's create takes a HolderLookup.Provider
     * and looks registries up through it.
     */
    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, RegistryAccess access) {
        return new RegistryOps<>(delegate, access);
    }

    public RegistryAccess access() {
        return access;
    }

    /** A codec of registry entries named by id; it needs RegistryOps to resolve them. */
    public static <E> Codec<Holder<E>> holderCodec(ResourceKey<? extends Registry<E>> registry) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Holder<E>> parse(DynamicOps<T> ops, T input) {
                if (!(ops instanceof RegistryOps<T> ro)) return DataResult.error(() -> "Can't resolve " + registry.location() + " entries without registry ops");
                return ops.getStringValue(input).flatMap(id -> {
                    Registry<E> r = ro.access.registry(registry).orElse(null);
                    if (r == null) return DataResult.error(() -> "Missing registry " + registry.location());
                    return r.getHolder(ResourceKey.create(registry, new ResourceLocation(id)))
                            .<DataResult<Holder<E>>>map(DataResult::success)
                            .orElseGet(() -> DataResult.error(() -> "Unknown " + registry.location() + " entry: " + id));
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Holder<E> value) {
                return value.unwrapKey().map(k -> DataResult.success(ops.createString(k.location().toString())))
                        .orElseGet(() -> DataResult.error(() -> "Direct holder has no id"));
            }
        };
    }

    @Override
    public T empty() {
        return delegate.empty();
    }

    @Override
    public DataResult<String> getStringValue(T input) {
        return delegate.getStringValue(input);
    }

    @Override
    public DataResult<Number> getNumberValue(T input) {
        return delegate.getNumberValue(input);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(T input) {
        return delegate.getBooleanValue(input);
    }

    @Override
    public DataResult<List<T>> getList(T input) {
        return delegate.getList(input);
    }

    @Override
    public DataResult<Map<String, T>> getMap(T input) {
        return delegate.getMap(input);
    }

    @Override
    public T createString(String value) {
        return delegate.createString(value);
    }

    @Override
    public T createNumeric(Number value) {
        return delegate.createNumeric(value);
    }

    @Override
    public T createBoolean(boolean value) {
        return delegate.createBoolean(value);
    }

    @Override
    public T createList(List<T> values) {
        return delegate.createList(values);
    }

    @Override
    public T createMap(Map<String, T> values) {
        return delegate.createMap(values);
    }
}
