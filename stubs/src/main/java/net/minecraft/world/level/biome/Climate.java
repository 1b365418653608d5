// Stand-in for Minecraft's climate: the sampler a biome source may read (the stand-in's has no
// noise of its own; sources that need none ignore it).
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {
    }

    public static final class Sampler {
        public static final Sampler EMPTY = new Sampler();
    }
}
