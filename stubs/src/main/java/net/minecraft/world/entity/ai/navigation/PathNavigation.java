// Stand-in for Minecraft's navigation: paths are straight lines to the target, walked through the
// move control; done when within reach of the target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected Path path;
    protected double speedModifier;
    private Vec3 targetPos;
    private Entity targetEntity;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public Path createPath(double x, double y, double z, int accuracy) {
        return new Path(BlockPos.containing(x, y, z), true);
    }

    public Path createPath(BlockPos pos, int accuracy) {
        return new Path(pos, true);
    }

    public Path createPath(Entity entity, int accuracy) {
        return new Path(entity.blockPosition(), true);
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
        path = createPath(x, y, z, 1);
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        targetPos = entity.position();
        speedModifier = speed;
        path = createPath(entity, 1);
        return true;
    }

    public boolean moveTo(Path newPath, double speed) {
        if (newPath == null) {
            path = null;
            return false;
        }
        targetEntity = null;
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
        targetEntity = null;
    }

    public BlockPos getTargetPos() {
        return targetPos == null ? null : BlockPos.containing(targetPos);
    }

    public boolean canFloat() {
        return true;
    }

    public void setCanFloat(boolean value) {
    }

    public boolean isStableDestination(BlockPos pos) {
        return level.getBlockState(pos.below()).isSolid();
    }

    public void tick() {
        if (path == null) return;
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) {
                stop();
                return;
            }
            targetPos = targetEntity.position();
        }
        double dx = targetPos.x - mob.getX(), dz = targetPos.z - mob.getZ();
        double reach = Math.max(0.5, mob.getBbWidth() / 2.0 + 0.25);
        if (dx * dx + dz * dz < reach * reach && Math.abs(targetPos.y - mob.getY()) < 1.5) {
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(targetPos.x, targetPos.y, targetPos.z, speedModifier);
    }
}
