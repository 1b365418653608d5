// Stand-in for Minecraft's xoroshiro128++ random source.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class XoroshiroRandomSource implements RandomSource {
    private long lo;
    private long hi;
    private double nextGaussian = Double.NaN;

    public XoroshiroRandomSource(long seed) {
        setSeed(seed);
    }

    @Override
    public void setSeed(long seed) {
        lo = RandomState.mix(seed ^ 0x6A09E667F3BCC909L);
        // Minecraft adds this constant to seed ^ 0x6A09E667F3BCC909L, not to the bare seed, so its
        // sequences differ.
        hi = RandomState.mix(seed + 0x9E3779B97F4A7C15L);
        if ((lo | hi) == 0) lo = 1;
        nextGaussian = Double.NaN;
    }

    @Override
    public long nextLong() {
        long s0 = lo, s1 = hi;
        long r = Long.rotateLeft(s0 + s1, 17) + s0;
        s1 ^= s0;
        lo = Long.rotateLeft(s0, 49) ^ s1 ^ (s1 << 21);
        hi = Long.rotateLeft(s1, 28);
        return r;
    }

    @Override
    public int nextInt() {
        return (int) nextLong();
    }

    @Override
    public int nextInt(int bound) {
        if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
        // Minecraft maps by multiply-and-reject, not modulo, so its values differ.
        return (int) ((nextLong() >>> 33) % bound);
    }

    @Override
    public boolean nextBoolean() {
        return (nextLong() & 1L) != 0;
    }

    @Override
    public float nextFloat() {
        return (nextLong() >>> 40) * 0x1.0p-24F;
    }

    @Override
    public double nextDouble() {
        return (nextLong() >>> 11) * 0x1.0p-53;
    }

    @Override
    public double nextGaussian() {
        if (!Double.isNaN(nextGaussian)) {
            double g = nextGaussian;
            nextGaussian = Double.NaN;
            return g;
        }
        double u, v, s;
        do {
            u = 2 * nextDouble() - 1;
            v = 2 * nextDouble() - 1;
            s = u * u + v * v;
        } while (s >= 1 || s == 0);
        double m = StrictMath.sqrt(-2 * StrictMath.log(s) / s);
        nextGaussian = v * m;
        return u * m;
    }
}
