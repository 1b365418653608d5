/*
 * Client particle for a short burst that drifts along its spawn velocity, slows, shrinks and fades
 * out over 10 to 15 ticks. The constructor picks a random lifetime cap and size, turns collision
 * off, tints it pale blue and fixes the first sprite of the set. Tick moves it by hand without
 * calling the parent tick, so no gravity or collision applies. Provider is the factory the
 * particle engine calls with the spawn position and speed.
 */
package net.syrero.furmutage.particle.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class FacilityLocatorImplodeParticle extends TextureSheetParticle {

    protected FacilityLocatorImplodeParticle(ClientLevel level, double x, double y, double z,
                                             double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        // Ten plus a random int below 6 gives a cap of 10 to 15 ticks.
        this.f_107225_ = 10 + this.f_107223_.m_188503_(6);
        this.f_107663_ = 0.25F + this.f_107223_.m_188501_() * 0.2F;
        this.f_107219_ = false;
        this.f_107227_ = 0.55F;
        this.f_107228_ = 0.85F;
        this.f_107229_ = 1.0F;
        this.f_107230_ = 0.95F;
        this.m_108337_(sprites.m_5819_(0, 1));
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The post-increment compares the old age, so with a cap of 10 the particle is removed on
        // its eleventh tick.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }
        this.f_107212_ += this.f_107215_;
        this.f_107213_ += this.f_107216_;
        this.f_107214_ += this.f_107217_;
        // Drag of 0.92 per tick: after 10 ticks the speed is about 0.43 of the spawn speed.
        this.f_107215_ *= 0.92;
        this.f_107216_ *= 0.92;
        this.f_107217_ *= 0.92;
        // Example: age 5 of cap 10 gives 0.5, so the size is 0.175 to 0.2 and alpha is 0.5, and
        // both reach zero at the cap.
        float fraction = (float) this.f_107224_ / (float) this.f_107225_;
        this.f_107663_ = (0.35F + this.f_107223_.m_188501_() * 0.05F) * (1.0F - fraction);
        this.m_107271_(Math.max(0.0F, 1.0F - fraction));
    }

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
            return new FacilityLocatorImplodeParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
