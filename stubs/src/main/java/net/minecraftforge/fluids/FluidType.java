// Stand-in for Forge's fluid type: a fluid's shared properties (name, density, viscosity, ...) in
// Forge's fluid type registry.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    public static final ResourceKey<Registry<FluidType>> REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("forge", "fluid_type"));
    public static final MappedRegistry<FluidType> REGISTRY = BuiltInRegistries.addRegistry(REGISTRY_KEY);

    private final Properties properties;
    /** The client hooks (an IClientFluidTypeExtensions) the client side keeps for this type. */
    private Object renderProperties;

    public FluidType(Properties properties) {
        this.properties = properties;
    }

    public String getDescriptionId() {
        return properties.descriptionId;
    }

    public int getDensity() {
        return properties.density;
    }

    public int getViscosity() {
        return properties.viscosity;
    }

    public int getTemperature() {
        return properties.temperature;
    }

    public double motionScale(net.minecraft.world.entity.Entity entity) {
        return properties.motionScale;
    }

    public boolean canSwim() {
        return properties.canSwim;
    }

    public boolean canDrown() {
        return properties.canDrown;
    }

    public SoundEvent getSound(SoundAction action) {
        return properties.sounds.get(action);
    }

    /** The client hooks set for this type, or null. */
    public Object getRenderPropertiesInternal() {
        // Nothing in this stub sets renderProperties, so this always returns null. On the client,
        // Forge's constructor fills it from what initializeClient hands its consumer.
        return renderProperties;
    }

    /** Client hooks (textures, fog); the client side asks for them. */
    public void initializeClient(Consumer<net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions> consumer) {
    }

    public static final class Properties {
        String descriptionId = "fluid_type.unnamed";
        boolean canSwim = true;
        boolean canDrown = true;
        int density = 1000;
        int viscosity = 1000;
        int temperature = 300;
        double motionScale = 0.014;
        final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String id) {
            descriptionId = id;
            return this;
        }

        public Properties canSwim(boolean v) {
            canSwim = v;
            return this;
        }

        public Properties canDrown(boolean v) {
            canDrown = v;
            return this;
        }

        public Properties pathType(Object type) {
            // Ignored here; Forge keeps this path type for mobs finding paths through the fluid.
            return this;
        }

        public Properties adjacentPathType(Object type) {
            // Ignored here, unlike Forge, which keeps it.
            return this;
        }

        public Properties sound(SoundAction action, SoundEvent sound) {
            sounds.put(action, sound);
            return this;
        }

        public Properties density(int v) {
            density = v;
            return this;
        }

        public Properties viscosity(int v) {
            viscosity = v;
            return this;
        }

        public Properties temperature(int v) {
            temperature = v;
            return this;
        }

        /** How strongly the fluid's flow pushes entities (0.014 is water's). */
        public Properties motionScale(double v) {
            motionScale = v;
            return this;
        }
    }
}
