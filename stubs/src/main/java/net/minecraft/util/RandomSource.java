// Stand-in for Minecraft's random source. Every source the host makes is seeded from the run's
// --seed, so a run repeats.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt();

    int nextInt(int bound);

    long nextLong();

    default long m_188505_() {
        return nextLong();
    }

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    default double m_188583_() {
        return nextGaussian();
    }

    void setSeed(long seed);

    default int nextInt(int origin, int bound) {
        // When origin is not below bound this stub returns origin, unlike Minecraft, which throws
        // IllegalArgumentException.
        return origin >= bound ? origin : origin + nextInt(bound - origin);
    }

    default int m_188503_(int bound) {
        return nextInt(bound);
    }

    default float m_188501_() {
        return nextFloat();
    }

    default double m_188500_() {
        return nextDouble();
    }

    default boolean m_188499_() {
        return nextBoolean();
    }

    default int nextIntBetweenInclusive(int min, int max) {
        return min + nextInt(max - min + 1);
    }

    default double triangle(double mean, double spread) {
        return mean + spread * (nextDouble() - nextDouble());
    }

    /** The host's seed; every new source derives from it and a counter. */
    final class Seeds {
        static long seed = 0L;
        static long count;

        private Seeds() {
        }

        public static void setSeed(long value) {
            seed = value;
            count = 0;
        }

        static synchronized long next() {
            return seed * 6364136223846793005L + (++count) * 1442695040888963407L;
        }
    }

    /**
     * Minecraft seeds each new source from a fresh unique seed, but here the seed comes from
     * Seeds, so runs with the same seed and call order get the same sources.
     */
    static RandomSource create() {
        return create(Seeds.next());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int nextInt() {
                return random.nextInt();
            }

            @Override
            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public long nextLong() {
                return random.nextLong();
            }

            @Override
            public boolean nextBoolean() {
                return random.nextBoolean();
            }

            @Override
            public float nextFloat() {
                return random.nextFloat();
            }

            @Override
            public double nextDouble() {
                return random.nextDouble();
            }

            @Override
            public double nextGaussian() {
                return random.nextGaussian();
            }

            @Override
            public void setSeed(long s) {
                random.setSeed(s);
            }
        };
    }
}
