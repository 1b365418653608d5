// Stand-in for Minecraft's block and tint reader (what a renderer reads colours from).
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
