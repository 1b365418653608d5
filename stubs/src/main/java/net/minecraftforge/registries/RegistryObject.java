// Stand-in for Forge's registry object: an id whose value is filled once its registry event has run.
package net.minecraftforge.registries;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Equality is by identity here because equals and hashCode are not overridden; Forge's
 * RegistryObject compares by name, so two objects for one id are equal there.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<T> key;
    private Holder.Reference<T> holder;

    @SuppressWarnings("unchecked")
    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.key = ResourceKey.create((ResourceKey<? extends Registry<T>>) registryKey, name);
    }

    @SuppressWarnings("unchecked")
    void bind(Holder.Reference<?> ref) {
        holder = (Holder.Reference<T>) ref;
    }

    @Override
    public T get() {
        if (holder == null) throw new NullPointerException("Registry Object not present: " + name);
        return holder.value();
    }

    public ResourceLocation getId() {
        return name;
    }

    public ResourceKey<T> getKey() {
        return key;
    }

    public boolean isPresent() {
        return holder != null;
    }

    public void ifPresent(java.util.function.Consumer<? super T> consumer) {
        if (isPresent()) consumer.accept(get());
    }

    public Optional<Holder<T>> getHolder() {
        return Optional.ofNullable(holder);
    }

    public T orElse(T other) {
        return isPresent() ? get() : other;
    }

    public T orElseThrow() {
        if (!isPresent()) throw new NoSuchElementException("No value present: " + name);
        return get();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
