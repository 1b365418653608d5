// Stand-in for Minecraft's light layers: light from the sky and light given off by blocks.
package net.minecraft.world.level;

public enum LightLayer {
    SKY,
    BLOCK
}
