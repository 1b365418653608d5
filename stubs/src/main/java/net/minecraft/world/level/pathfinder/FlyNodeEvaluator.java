// Stand-in for Minecraft's flying node evaluator: open air is a place to be.
package net.minecraft.world.level.pathfinder;

public class FlyNodeEvaluator extends WalkNodeEvaluator {
}
