// Stand-in for Minecraft's structure (a data-driven registry entry; its starts are recorded in a level,
// see ServerLevel.addStructureStart).
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
