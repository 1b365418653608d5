// Stand-in for Minecraft's path finder: holds the node evaluator and the node budget; paths are
// straight lines to the target, refused when the evaluator calls the target block BLOCKED.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public class PathFinder {
    private final NodeEvaluator nodeEvaluator;
    private final int maxVisitedNodes;

    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }

    public NodeEvaluator getNodeEvaluator() {
        return nodeEvaluator;
    }

    public int getMaxVisitedNodes() {
        return maxVisitedNodes;
    }

    public Path findPath(BlockGetter level, Mob mob, BlockPos target) {
        BlockPathTypes type = nodeEvaluator.m_7209_(level, target.getX(), target.getY(), target.getZ(), mob);
        return new Path(target, type != BlockPathTypes.BLOCKED);
    }
}
