// Stand-in for Minecraft's Particle: a client-side point that moves by its speed, falls by its
// gravity, slows by its friction, stops on the ground and goes when its age reaches its lifetime.
// The mod reads and writes the fields by their SRG names only.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    /** Previous position. */
    protected double f_107209_, f_107210_, f_107211_;
    /** Position. */
    protected double f_107212_, f_107213_, f_107214_;
    /** Speed. */
    protected double f_107215_, f_107216_, f_107217_;
    /** On the ground. */
    protected boolean f_107218_;
    /** Collides with blocks. */
    protected boolean f_107219_ = true;
    /** Removed. */
    protected boolean f_107220_;
    protected final RandomSource f_107223_ = RandomSource.create();
    /** Age and lifetime, in ticks. */
    protected int f_107224_;
    protected int f_107225_;
    /** Gravity. */
    protected float f_107226_;
    /** Colour and alpha. */
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F, f_107230_ = 1.0F;
    /** Friction. */
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        f_107209_ = x;
        f_107210_ = y;
        f_107211_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.nextFloat() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        this(level, x, y, z);
        f_107215_ = dx;
        f_107216_ = dy;
        f_107217_ = dz;
    }

    public void setPos(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
    }

    public void tick() {
        m_5989_();
    }

    /** One tick of movement and ageing (tick). */
    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        move(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
        if (f_107218_) {
            f_107215_ *= 0.7F;
            f_107217_ *= 0.7F;
        }
    }

    public void move(double dx, double dy, double dz) {
        double ny = f_107213_ + dy;
        if (f_107219_ && dy < 0 && level != null && !level.getBlockState(BlockPos.containing(f_107212_ + dx, ny, f_107214_ + dz)).isAir()) {
            ny = Math.floor(ny) + 1.0;
            f_107218_ = true;
            f_107216_ = 0;
        } else {
            f_107218_ = false;
        }
        setPos(f_107212_ + dx, ny, f_107214_ + dz);
    }

    public void remove() {
        m_107274_();
    }

    /** Marks the particle gone (remove). */
    public void m_107274_() {
        f_107220_ = true;
    }

    public boolean isAlive() {
        return !f_107220_;
    }

    /** Sets the alpha (setAlpha). */
    protected void m_107271_(float alpha) {
        f_107230_ = alpha;
    }

    public abstract ParticleRenderType getRenderType();

    public double x() {
        return f_107212_;
    }

    public double y() {
        return f_107213_;
    }

    public double z() {
        return f_107214_;
    }

    public int age() {
        return f_107224_;
    }

    public int lifetime() {
        return f_107225_;
    }

    public float alpha() {
        return f_107230_;
    }
}
