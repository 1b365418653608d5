// Stand-in for Forge's registry event, fired once per registry on the mod bus.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final MappedRegistry<?> registry;

    public RegisterEvent(MappedRegistry<?> registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> ResourceKey<? extends Registry<T>> getRegistryKey() {
        return (ResourceKey<? extends Registry<T>>) registry.key();
    }

    /**
     * This stub always returns the wrapped registry, including Forge-only ones such as fluid
     * types; Forge gives null when the registry has no vanilla counterpart.
     */
    @SuppressWarnings("unchecked")
    public <T> Registry<T> getVanillaRegistry() {
        return (Registry<T>) registry;
    }

    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        registerEntry(key, name, valueSupplier);
    }

    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (registry.key().equals(key)) {
            consumer.accept((name, value) -> registerEntry(key, name, () -> value));
        }
    }

    @SuppressWarnings("unchecked")
    <T> Holder.Reference<T> registerEntry(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<? extends T> valueSupplier) {
        if (!registry.key().equals(key)) return null;
        MappedRegistry<T> target = (MappedRegistry<T>) registry;
        return target.register(ResourceKey.create(key, name), valueSupplier.get());
    }

    @FunctionalInterface
    public interface RegisterHelper<T> {
        void register(ResourceLocation name, T value);

        default void register(String name, T value) {
            register(new ResourceLocation(name), value);
        }
    }
}
