// Stand-in for Minecraft's registry access: the built-in registries plus the data-driven ones
// (damage types, biomes, structures, ...) that the server fills at start.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess {
    private final Map<ResourceLocation, MappedRegistry<?>> dynamic = new LinkedHashMap<>();
    /** An access with no data-driven registries (what recipes are asked their result with). */
    public static final RegistryAccess EMPTY = new RegistryAccess();
    public static final RegistryAccess f_243945_ = EMPTY;

    @SuppressWarnings("unchecked")
    public <E> MappedRegistry<E> dynamic(ResourceKey<? extends Registry<E>> key) {
        return (MappedRegistry<E>) dynamic.computeIfAbsent(key.location(), k -> new MappedRegistry<>(key));
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
        MappedRegistry<?> r = dynamic.get(key.location());
        if (r != null) return Optional.of((Registry<E>) r);
        try {
            return Optional.of((Registry<E>) BuiltInRegistries.byKey((ResourceKey<? extends Registry<E>>) key));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }

    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    /** The lookup of a registry (the stand-in's registries are their own lookups), if present. */
    public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
        return registry(key);
    }

    public <E> Optional<Registry<E>> m_254861_(ResourceKey<? extends Registry<? extends E>> key) {
        return lookup(key);
    }

    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return registryOrThrow(key);
    }
}
