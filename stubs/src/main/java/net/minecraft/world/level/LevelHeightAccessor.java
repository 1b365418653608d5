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

    /** The height portals and chorus fruit may reach (the whole height here). */
    default int getLogicalHeight() {
        return getHeight();
    }

    default int m_143344_() {
        return getLogicalHeight();
    }

    default boolean isOutsideBuildHeight(int y) {
        return y < getMinBuildHeight() || y >= getMaxBuildHeight();
    }
}
