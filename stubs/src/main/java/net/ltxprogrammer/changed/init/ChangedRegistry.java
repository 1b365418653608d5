// Stand-in for Changed's own registries (transfur variants, abilities, latex types, facility
// events, accessory slots). Each is a built-in registry added with BuiltInRegistries.addRegistry, so the stand-in
// loader fires its RegisterEvent and DeferredRegisters made by createDeferred fill it.
package net.ltxprogrammer.changed.init;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.world.features.structures.facility.FacilityPieceEvent;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class ChangedRegistry {
    private ChangedRegistry() {
    }

    public static final RegistryHolder<LatexType> LATEX_TYPE = new RegistryHolder<>("latex_type");
    public static final RegistryHolder<AbstractAbility<?>> ABILITY = new RegistryHolder<>("ability");
    public static final RegistryHolder<TransfurVariant<?>> TRANSFUR_VARIANT = new RegistryHolder<>("latex_variant");
    public static final RegistryHolder<FacilityPieceEvent> FACILITY_EVENTS = new RegistryHolder<>("facility_event");
    public static final RegistryHolder<net.ltxprogrammer.changed.data.AccessorySlotType> ACCESSORY_SLOTS = new RegistryHolder<>("accessory_slot");

    /** One Changed registry: its key, the registry, and a Forge view of it. */
    public static final class RegistryHolder<T> implements Supplier<IForgeRegistry<T>> {
        private final ResourceKey<Registry<T>> key;
        private final MappedRegistry<T> registry;
        private final ForgeRegistry<T> forge;

        RegistryHolder(String name) {
            this.key = ResourceKey.createRegistryKey(new ResourceLocation("changed", name));
            this.registry = BuiltInRegistries.addRegistry(key);
            this.forge = new ForgeRegistry<>(registry);
        }

        public ResourceKey<Registry<T>> key() {
            return key;
        }

        public MappedRegistry<T> registry() {
            return registry;
        }

        @Override
        public IForgeRegistry<T> get() {
            return forge;
        }

        public DeferredRegister<T> createDeferred(String modId) {
            return DeferredRegister.create(key, modId);
        }
    }
}
