// Stand-in for Minecraft's flying navigation: straight paths through the air (the move control
// takes the mob up and down too), with the fly node evaluator.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.PathFinder;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new FlyNodeEvaluator();
        this.f_26508_.m_77351_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    public void setCanOpenDoors(boolean value) {
        m_26440_(value);
    }

    public void m_26440_(boolean value) {
        if (f_26508_ != null) f_26508_.m_77355_(value);
    }

    public void setCanPassDoors(boolean value) {
        m_26443_(value);
    }

    public void m_26443_(boolean value) {
        if (f_26508_ != null) f_26508_.m_77351_(value);
    }

    @Override
    public boolean isStableDestination(BlockPos pos) {
        return !level.getBlockState(pos).isSolid();
    }
}
