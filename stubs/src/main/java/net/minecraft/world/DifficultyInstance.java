// Stand-in for Minecraft's local difficulty.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base) {
        this.base = base;
    }

    public Difficulty getDifficulty() {
        return base;
    }

    /**
     * Minecraft also weighs world time, chunk inhabited time and moon phase; here it is just the
     * base id.
     */
    public float getEffectiveDifficulty() {
        return base.getId();
    }

    public float getSpecialMultiplier() {
        return 0.0F;
    }
}
