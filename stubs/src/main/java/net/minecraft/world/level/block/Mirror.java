// Stand-in for Minecraft's mirror: flips a structure or state along an axis.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    /** The mirrored value of a 0..count-1 rotation index (a 16-step rotation, for example). */
    public int mirror(int rotation, int count) {
        int half = count / 2;
        int r = rotation > half ? rotation - count : rotation;
        return switch (this) {
            case FRONT_BACK -> (count - r) % count;
            case LEFT_RIGHT -> (half - r + count) % count;
            default -> rotation;
        };
    }
}
