// Stand-in for Minecraft's path: here a straight line to one target.
package net.minecraft.world.entity.ai.navigation;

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

    public boolean isDone() {
        return false;
    }

    public BlockPos getEndNode() {
        return target;
    }
}
