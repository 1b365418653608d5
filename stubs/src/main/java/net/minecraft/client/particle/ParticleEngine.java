// Stand-in for Minecraft's ParticleEngine: the providers per particle type (registered through
// RegisterParticleProvidersEvent), and the live particles they made, ticked with the client.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        providers.put(type, registration.create(new Sprites(id)));
    }

    public boolean hasProvider(ParticleType<?> type) {
        return providers.containsKey(type);
    }

    public Map<ParticleType<?>, ParticleProvider<?>> providers() {
        return providers;
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(((ParticleOptions) options).getType());
        if (provider == null) return null;
        Particle p = provider.m_6966_(options, level, x, y, z, dx, dy, dz);
        // Live particles are kept with no cap here, unlike Minecraft, which evicts the oldest past
        // 16384 per render type.
        if (p != null) particles.add(p);
        return p;
    }

    public void tick() {
        for (Particle p : new ArrayList<>(particles)) p.tick();
        particles.removeIf(p -> !p.isAlive());
    }

    public List<Particle> particles() {
        return particles;
    }

    public void clearParticles() {
        particles.clear();
    }

    /** A particle type's frames, named after its texture ({@code ns:particle/path_N}). */
    private static final class Sprites implements SpriteSet {
        private final ResourceLocation id;

        Sprites(ResourceLocation id) {
            this.id = id;
        }

        @Override
        public TextureAtlasSprite get(int age, int lifetime) {
            // Every age gives the same single sprite named particle/<path> here, unlike Minecraft,
            // whose sprite set picks one of the type's frames by age out of lifetime.
            return new TextureAtlasSprite(new ResourceLocation(id.getNamespace(), "particle/" + id.getPath()));
        }

        @Override
        public TextureAtlasSprite get(RandomSource random) {
            // The random pick gives that same sprite here, unlike Minecraft, which picks a random
            // frame of the set.
            return get(0, 1);
        }
    }
}
