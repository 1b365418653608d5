/*
 * Client bubble particle that falls under light gravity with collision on, sticks where it first
 * lands, and fades out linearly over a fixed 100-tick life. Each tick it runs the parent movement
 * first, then pins its velocity once grounded, sets alpha from age, and picks the sprite for its
 * current age from the set. Provider builds it for the particle engine.
 */
package net.syrero.furmutage.particle.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class RoselightSudBubbleParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private boolean settledOnGround;

    protected RoselightSudBubbleParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;

        this.f_172258_ = 0.8F;

        this.f_107226_ = 0.2F;
        this.f_107225_ = 100;
        // Scales the default size by a random factor from 0.75 to 1.1.
        this.f_107663_ *= 0.75F + this.f_107223_.m_188501_() * 0.35F;
        this.f_107219_ = true;
        this.settledOnGround = false;

        this.m_108339_(sprites);
	m_107271_(1.0F);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The parent tick may have just removed the particle at the end of its life, so nothing
        // more is updated.
        if (this.f_107220_) return;

        // The first landing clears gravity and velocity once; on later ticks the else branch keeps
        // re-zeroing velocity so the bubble stays put.
        if (!this.settledOnGround && this.f_107218_) {
		this.settledOnGround = true;
		this.f_107226_ = 0.0F;
		this.f_107215_ = 0.0D;
		this.f_107216_ = 0.0D;
		this.f_107217_ = 0.0D;
	} else if (this.settledOnGround) {
		this.f_107215_ = 0.0D;
		this.f_107216_ = 0.0D;
		this.f_107217_ = 0.0D;
	}

	// Example: at age 50 of 100, alpha is 0.5; at age 100 it is 0.
	float lifeProgress = (float)this.f_107224_ / this.f_107225_;
	this.m_107271_(Math.max(0.0F, 1.0F - lifeProgress));

        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        public Provider(SpriteSet sprites) { this.sprites = sprites; }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new RoselightSudBubbleParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
