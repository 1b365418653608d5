// Stand-in for Minecraft's uniform int provider: min to max, both included.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt extends IntProvider {
    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Unlike Minecraft, whose of throws IllegalArgumentException when max is below min, this stub
     * accepts that pair.
     */
    public static UniformInt of(int min, int max) {
        return new UniformInt(min, max);
    }

    public static UniformInt m_146622_(int min, int max) {
        return of(min, max);
    }

    @Override
    public int sample(RandomSource random) {
        return min + random.nextInt(max - min + 1);
    }

    @Override
    public int getMinValue() {
        return min;
    }

    @Override
    public int getMaxValue() {
        return max;
    }
}
