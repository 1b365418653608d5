// Stand-in for Minecraft's world generation level (a ServerLevel is one too).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();
}
