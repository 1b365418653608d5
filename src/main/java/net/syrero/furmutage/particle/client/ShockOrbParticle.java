/*
 * A client particle whose Provider hands every new orb the same sprite set. The constructor keeps
 * the spawn speed, sets a lifetime and picks the first sprite. Each m_5989_ tick then lowers alpha
 * by age over lifetime and picks the sprite again.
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
 * Short-lived orb that keeps its spawn speed and fades out over its lifetime.
 */
public class ShockOrbParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected ShockOrbParticle(ClientLevel level, double x, double y, double z,
                               double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        // Writing the given speeds back after super(...) replaces whatever speeds the super
        // constructor stored.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // Example: if m_188503_(6) returns 3, the lifetime is 13.
        this.f_107225_ = 10 + this.f_107223_.m_188503_(6);
        this.f_107219_ = false;
        this.m_108339_(sprites);
    }

    /**
     * Example: with lifetime 12, alpha at age 6 is 1 - 6/12 = 0.5. The float cast keeps 6/12 from
     * becoming integer 0, which would hold alpha at 1 until the last tick.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();
        // Once f_107220_ is set by the super tick, neither alpha nor sprite is touched again.
        if (this.f_107220_) return;
        // Alpha falls from 1 to 0 as the age counter reaches the lifetime.
        this.m_107271_(Math.max(0.0F, 1.0F - (float) this.f_107224_ / this.f_107225_));
        this.m_108339_(this.sprites);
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
            return new ShockOrbParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
