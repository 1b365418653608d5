// Stand-in for Minecraft's registry interface: ids to values and back, holders and tags.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    T get(ResourceLocation id);

    default T m_7745_(ResourceLocation id) {
        return get(id);
    }

    T get(ResourceKey<T> key);

    Optional<T> getOptional(ResourceLocation id);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> keySet();

    Stream<T> stream();

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    default Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        return getHolder(key);
    }

    default boolean containsKey(ResourceKey<T> key) {
        return getHolder(key).isPresent();
    }

    default boolean m_142003_(ResourceKey<T> key) {
        return containsKey(key);
    }

    /** The lookup's get: the holder of an entry by key, if present. */
    default Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> key) {
        return getHolder(key);
    }

    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }

    Holder<T> wrapAsHolder(T value);

    boolean isInTag(TagKey<T> tag, T value);

    /**
     * Only MappedRegistry works here; any other Registry implementation fails the cast with a
     * ClassCastException.
     */
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).register(ResourceKey.create(registry.key(), id), value);
        return value;
    }

    static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, new ResourceLocation(id), value);
    }
}
