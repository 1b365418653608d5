// Stand-in for Forge's registry: a Forge view over one vanilla (or added) registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final MappedRegistry<V> registry;

    public ForgeRegistry(MappedRegistry<V> registry) {
        this.registry = registry;
    }

    public MappedRegistry<V> vanilla() {
        return registry;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return (ResourceKey<Registry<V>>) registry.key();
    }

    @Override
    public ResourceLocation getRegistryName() {
        return registry.key().location();
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return registry.containsKey(key);
    }

    @Override
    public boolean containsValue(V value) {
        return registry.getResourceKey(value).isPresent();
    }

    @Override
    public V getValue(ResourceLocation key) {
        return registry.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return registry.getKey(value);
    }

    @Override
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        return registry.getResourceKey(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return registry.keySet();
    }

    @Override
    public Collection<V> getValues() {
        return registry.stream().toList();
    }

    /**
     * Builds a fresh modifiable map on every call, so later registrations never reach the returned
     * set; Forge returns an unmodifiable view of its live entries.
     */
    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Map<ResourceKey<V>, V> entries = new LinkedHashMap<>();
        for (V v : registry) entries.put(registry.getResourceKey(v).orElseThrow(), v);
        return entries.entrySet();
    }

    @Override
    public Optional<Holder<V>> getHolder(V value) {
        return registry.getResourceKey(value).map(k -> (Holder<V>) registry.getHolder(k).orElseThrow());
    }

    @Override
    public Iterator<V> iterator() {
        return List.copyOf(getValues()).iterator();
    }
}
