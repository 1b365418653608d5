// Stand-in for Minecraft's navigation: paths are straight lines to the target, walked through the
// move control; done when within reach of the target. A path to an entity leads to where the entity
// stood when it was made; goals that chase make a new one as they go.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected Path path;
    protected double speedModifier;
    private Vec3 targetPos;
    /** The node evaluator; a navigation's path finder is built around it. */
    protected NodeEvaluator f_26508_;
    private final PathFinder pathFinder;
    private boolean canFloat = true;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
        // The search is capped at a fixed 256 nodes, whereas Minecraft sizes it from the mob's
        // follow range.
        this.pathFinder = createPathFinder(256);
    }

    protected PathFinder createPathFinder(int maxVisitedNodes) {
        return m_5532_(maxVisitedNodes);
    }

    /** Builds the path finder (and its node evaluator). */
    protected PathFinder m_5532_(int maxVisitedNodes) {
        this.f_26508_ = new WalkNodeEvaluator();
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    public NodeEvaluator getNodeEvaluator() {
        return f_26508_;
    }

    private Path find(BlockPos pos) {
        return pathFinder == null ? new Path(pos, true) : pathFinder.findPath(level, mob, pos);
    }

    public Path createPath(double x, double y, double z, int accuracy) {
        return find(BlockPos.containing(x, y, z));
    }

    public Path createPath(BlockPos pos, int accuracy) {
        return find(pos);
    }

    public Path createPath(Entity entity, int accuracy) {
        return find(entity.blockPosition());
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
        path = createPath(x, y, z, 1);
        // This always returns true, even when no path is found, whereas Minecraft returns false in
        // that case.
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetPos = entity.position();
        speedModifier = speed;
        path = createPath(entity, 1);
        // This also returns true whether or not a path was found, unlike Minecraft.
        return true;
    }

    public boolean moveTo(Path newPath, double speed) {
        if (newPath == null) {
            path = null;
            return false;
        }
        targetPos = Vec3.atBottomCenterOf(newPath.getTarget());
        speedModifier = speed;
        path = newPath;
        return true;
    }

    public Path getPath() {
        return path;
    }

    public void setSpeedModifier(double value) {
        speedModifier = value;
    }

    public boolean isDone() {
        return path == null;
    }

    public boolean isInProgress() {
        return !isDone();
    }

    public void stop() {
        path = null;
    }

    public BlockPos getTargetPos() {
        return targetPos == null ? null : BlockPos.containing(targetPos);
    }

    public boolean canFloat() {
        return canFloat;
    }

    public void setCanFloat(boolean value) {
        m_7008_(value);
    }

    public void m_7008_(boolean value) {
        canFloat = value;
        if (f_26508_ != null) f_26508_.setCanFloat(value);
    }

    public boolean isStableDestination(BlockPos pos) {
        return level.getBlockState(pos.below()).isSolid();
    }

    public void tick() {
        if (path == null) return;
        double dx = targetPos.x - mob.getX(), dz = targetPos.z - mob.getZ();
        double reach = Math.max(0.5, mob.getBbWidth() / 2.0 + 0.25);
        if (dx * dx + dz * dz < reach * reach && Math.abs(targetPos.y - mob.getY()) < 1.5) {
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(targetPos.x, targetPos.y, targetPos.z, speedModifier);
    }

    public void m_26573_() {
        stop();
    }

    public boolean m_26571_() {
        return isDone();
    }

    public boolean m_5624_(Entity entity, double speed) {
        return moveTo(entity, speed);
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return moveTo(x, y, z, speed);
    }

    public boolean m_26536_(Path newPath, double speed) {
        return moveTo(newPath, speed);
    }

    public Path m_6570_(Entity entity, int accuracy) {
        return createPath(entity, accuracy);
    }
}
