// Stand-in for Minecraft's int provider: an int drawn from a random source.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);

    public int m_214085_(RandomSource random) {
        return sample(random);
    }

    public abstract int getMinValue();

    public abstract int getMaxValue();
}
