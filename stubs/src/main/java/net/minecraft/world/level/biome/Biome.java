// Stand-in for Minecraft's biome: read from data (worldgen/biome/<id>.json); it keeps its placed
// features per generation step, which chunk decoration places.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;

public class Biome {
    /** A biome named by id, resolved in the registry access the ops carry. */
    public static final Codec<Holder<Biome>> CODEC = RegistryOps.holderCodec(Registries.BIOME);
    public static final Codec<Holder<Biome>> f_47431_ = CODEC;

    /** Placed feature ids by generation step (the order of the JSON's "features" lists). */
    private final List<List<ResourceLocation>> features;
    private final float temperature;

    public Biome(float temperature, List<List<ResourceLocation>> features) {
        this.temperature = temperature;
        this.features = features;
    }

    public List<List<ResourceLocation>> features() {
        return features;
    }

    public float getBaseTemperature() {
        return temperature;
    }

    /** The music played in this biome (client); the stand-in biomes name none. */
    public java.util.Optional<net.minecraft.sounds.Music> getBackgroundMusic() {
        return java.util.Optional.empty();
    }

    /** Reads a biome's JSON: "temperature" and "features" (a list per step of placed feature ids). */
    public static <T> DataResult<Biome> read(DynamicOps<T> ops, T input) {
        return ops.getMap(input).flatMap(map -> {
            float temp = map.containsKey("temperature") ? Codec.FLOAT.parse(ops, map.get("temperature")).result().orElse(0.5F) : 0.5F;
            List<List<ResourceLocation>> steps = new ArrayList<>();
            if (map.containsKey("features")) {
                DataResult<List<List<String>>> r = Codec.STRING.listOf().listOf().parse(ops, map.get("features"));
                if (r.isError()) return DataResult.error(() -> "features: " + r.error().get());
                for (List<String> step : r.result().get()) steps.add(step.stream().map(ResourceLocation::new).toList());
            }
            return DataResult.success(new Biome(temp, steps));
        });
    }
}
