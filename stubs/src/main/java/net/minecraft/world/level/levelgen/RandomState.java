// Stand-in for Minecraft's random state of a generated level: seeded random factories by name and
// the climate sampler.
package net.minecraft.world.level.levelgen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Climate;

public final class RandomState {
    private final long seed;
    private final Map<ResourceLocation, PositionalRandomFactory> factories = new HashMap<>();

    private RandomState(long seed) {
        this.seed = seed;
    }

    public static RandomState create(long seed) {
        return new RandomState(seed);
    }

    /** A factory seeded from the level seed and this name. */
    public PositionalRandomFactory getOrCreateRandomFactory(ResourceLocation name) {
        return factories.computeIfAbsent(name, n -> {
            long base = mix(seed ^ mix(n.toString().hashCode() * 0x9E3779B97F4A7C15L));
            return (x, y, z) -> RandomSource.create(mix(base ^ mix(x * 3129871L ^ z * 116129781L ^ (long) y * 0x5DEECE66DL)));
        });
    }

    public PositionalRandomFactory m_224565_(ResourceLocation name) {
        return getOrCreateRandomFactory(name);
    }

    public Climate.Sampler sampler() {
        // This is always the empty sampler; Minecraft's random state builds a climate sampler from
        // the level's noise settings.
        return Climate.Sampler.EMPTY;
    }

    public Climate.Sampler m_224579_() {
        return sampler();
    }

    static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }
}
