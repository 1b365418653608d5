// Stand-in for Minecraft's path: here a straight line to one target.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    private final BlockPos target;
    private final boolean reached;

    public Path(BlockPos target, boolean reached) {
        this.target = target;
        this.reached = reached;
    }

    public BlockPos getTarget() {
        return target;
    }

    public boolean canReach() {
        return reached;
    }

    /** Whether the path ends at its target (callers follow it only then). */
    public boolean m_77403_() {
        return canReach();
    }

    public boolean isDone() {
        return false;
    }

    public BlockPos getEndNode() {
        return target;
    }
}
