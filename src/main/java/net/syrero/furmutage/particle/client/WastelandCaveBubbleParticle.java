/*
 * A rising bubble particle whose Provider passes the shared sprite set into each one. The
 * constructor alone fixes its speed, lifetime, scale and sprite. With no tick override there is no
 * fade and no sprite change, unlike ShockOrbParticle.
 */
package net.syrero.furmutage.particle.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Ambient wasteland bubble. WastelandAmbientBubbleEvents spawns it with a straight upward speed, so
 * it rises along its column until its lifetime runs out.
 */
public class WastelandCaveBubbleParticle extends TextureSheetParticle {

    protected WastelandCaveBubbleParticle(ClientLevel level, double x, double y, double z,
                                          double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // The super constructor jitters the speeds; the spawn speed is kept as given.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // Example: a draw of 7 from m_188503_(20) gives a lifetime of 27.
        this.f_107225_ = 20 + this.f_107223_.m_188503_(20);
        // Scales f_107663_ in place. A m_188501_() value of 0.5 gives a factor of 0.8.
        this.f_107663_ *= 0.6F + this.f_107223_.m_188501_() * 0.4F;
        this.f_107219_ = false;
        this.m_108339_(sprites);
    }

    /**
     * Returns the same render type as ShockOrbParticle.
     */
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            // One particle per call, all sharing the sprite set held by this provider.
            return new WastelandCaveBubbleParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
