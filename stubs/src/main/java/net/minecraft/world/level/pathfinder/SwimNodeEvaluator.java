// Stand-in for Minecraft's swimming node evaluator.
package net.minecraft.world.level.pathfinder;

/**
 * Block types come unchanged from NodeEvaluator here, while Minecraft's swim evaluator judges
 * blocks by water.
 */
public class SwimNodeEvaluator extends NodeEvaluator {
    private final boolean allowBreaching;

    public SwimNodeEvaluator(boolean allowBreaching) {
        this.allowBreaching = allowBreaching;
    }

    public boolean allowsBreaching() {
        return allowBreaching;
    }
}
