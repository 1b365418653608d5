// Stand-in for Minecraft's TextureSheetParticle: a square particle showing a sprite of a set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    /** The quad size. */
    protected float f_107663_;
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        f_107663_ = 0.1F * (f_107223_.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);
        f_107663_ = 0.1F * (f_107223_.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    /** Shows a sprite (setSprite). */
    protected void m_108337_(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    /** Shows the set's frame for the particle's age (setSpriteFromAge). */
    public void m_108339_(SpriteSet sprites) {
        if (!f_107220_) m_108337_(sprites.get(f_107224_, f_107225_));
    }

    public TextureAtlasSprite sprite() {
        return sprite;
    }

    public float quadSize() {
        return f_107663_;
    }

    @Override
    public ParticleRenderType getRenderType() {
        return m_7556_();
    }

    /** The sheet drawn from (getRenderType). */
    public abstract ParticleRenderType m_7556_();
}
