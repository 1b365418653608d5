// Stand-in for Minecraft's path node types: what a mob's node evaluator makes of a block.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED, OPEN, WALKABLE, WATER, LAVA, DAMAGE_FIRE, DANGER_FIRE, FENCE, DOOR_OPEN, DOOR_WOOD_CLOSED
}
