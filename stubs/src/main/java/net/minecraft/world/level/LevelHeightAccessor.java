// Stand-in for Minecraft's build height bounds.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getMinBuildHeight();

    default int m_141937_() {
        return getMinBuildHeight();
    }

    int getHeight();

    default int m_141928_() {
        return getHeight();
    }

    default int getMaxBuildHeight() {
        return getMinBuildHeight() + getHeight();
    }

    default int m_151558_() {
        return getMaxBuildHeight();
    }

    default boolean isOutsideBuildHeight(int y) {
        return y < getMinBuildHeight() || y >= getMaxBuildHeight();
    }
}
