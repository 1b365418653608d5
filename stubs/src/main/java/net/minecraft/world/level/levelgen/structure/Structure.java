// Stand-in for Minecraft's structure (a data-driven registry entry; the stand-in worlds place none).
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
