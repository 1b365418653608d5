// Stand-in for Minecraft's difficulty.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int getId() {
        return ordinal();
    }

    public int m_19028_() {
        return getId();
    }
}
