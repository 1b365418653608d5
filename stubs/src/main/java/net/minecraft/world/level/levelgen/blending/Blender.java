// Stand-in for Minecraft's chunk blender (old/new terrain blending); the stand-in never blends.
package net.minecraft.world.level.levelgen.blending;

public class Blender {
    private static final Blender EMPTY = new Blender();

    public static Blender empty() {
        return EMPTY;
    }
}
