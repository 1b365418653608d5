// Stand-in for Minecraft's biome source: the biome at each quart position, its possible biomes,
// and the codec registered under its type.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public abstract class BiomeSource {
    /** Reads a biome source by its "type", through the codec registered for that type. */
    public static final Codec<BiomeSource> CODEC = Codec.STRING.<Codec<? extends BiomeSource>>comapFlatMap(s -> {
        Codec<? extends BiomeSource> c = BuiltInRegistries.BIOME_SOURCE.getOptional(new ResourceLocation(s)).orElse(null);
        return c != null ? DataResult.success(c) : DataResult.error(() -> "Unknown biome source type: " + s);
    }, c -> BuiltInRegistries.BIOME_SOURCE.getKey(c).toString()).dispatchStable(BiomeSource::codec, c -> c);
    public static final Codec<BiomeSource> f_47888_ = CODEC;

    private List<Holder<Biome>> possibleBiomes;

    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return m_274359_();
    }

    protected abstract Stream<Holder<Biome>> m_274359_();

    public List<Holder<Biome>> possibleBiomes() {
        if (possibleBiomes == null) possibleBiomes = collectPossibleBiomes().distinct().toList();
        return possibleBiomes;
    }

    protected Codec<? extends BiomeSource> codec() {
        return m_5820_();
    }

    protected abstract Codec<? extends BiomeSource> m_5820_();

    /** The biome of a quart position (block coordinates >> 2). */
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        return m_203407_(x, y, z, sampler);
    }

    public abstract Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler);
}
