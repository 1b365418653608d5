// Stand-in for Minecraft's water-bound navigation: straight paths for swimmers.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.SwimNodeEvaluator;

public class WaterBoundPathNavigation extends PathNavigation {
    public WaterBoundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        // Breaching is always off here, even for dolphins, which Minecraft's water navigation lets
        // leap out of the surface.
        this.f_26508_ = new SwimNodeEvaluator(false);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    @Override
    public boolean isStableDestination(BlockPos pos) {
        return !level.getBlockState(pos).isSolid();
    }
}
