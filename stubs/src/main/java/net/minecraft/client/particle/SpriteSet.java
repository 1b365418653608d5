// Stand-in for Minecraft's SpriteSet: the frames of a particle type's texture.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    TextureAtlasSprite get(int age, int lifetime);

    /** The frame for an age out of a lifetime (get). */
    default TextureAtlasSprite m_5819_(int age, int lifetime) {
        return get(age, lifetime);
    }

    TextureAtlasSprite get(RandomSource random);
}
