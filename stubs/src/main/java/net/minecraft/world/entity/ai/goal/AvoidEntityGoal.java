// Stand-in for Minecraft's avoid goal: when an entity of the given class is within the distance
// (and passes the filters), runs to a spot away from it, fast when it is close, slower when not.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    /** The entity being fled from, while the goal runs. */
    protected T f_25016_;
    protected final float maxDist;
    protected final Class<T> avoidClass;
    protected final Predicate<LivingEntity> avoidPredicate;
    protected final Predicate<LivingEntity> predicateOnAvoidEntity;
    private Vec3 fleeTo;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this(mob, avoidClass, e -> true, maxDist, walkSpeed, sprintSpeed, e -> e.isAlive() && !e.isSpectator());
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist,
            double walkSpeed, double sprintSpeed, Predicate<LivingEntity> predicateOnAvoidEntity) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.avoidPredicate = avoidPredicate;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeed;
        this.sprintSpeedModifier = sprintSpeed;
        this.predicateOnAvoidEntity = predicateOnAvoidEntity;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // There is no line-of-sight test here, unlike Minecraft's targeting conditions.
        List<T> near = mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist, 3.0, maxDist),
                e -> e != mob && avoidPredicate.test(e) && predicateOnAvoidEntity.test(e));
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T e : near) {
            double d = e.distanceToSqr(mob);
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        f_25016_ = nearest;
        if (nearest == null) return false;
        // Unlike Minecraft, which picks a random spot away from the threat and fails when none is
        // found or no path leads there, the flee point here lies straight away and goes unchecked.
        Vec3 away = mob.position().subtract(nearest.position());
        if (away.lengthSqr() < 1.0E-4) away = new Vec3(1, 0, 0);
        away = away.normalize().scale(Math.max(4.0, maxDist - Math.sqrt(best) + 4.0));
        fleeTo = mob.position().add(away.x, 0, away.z);
        return true;
    }

    @Override
    public boolean m_8045_() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void m_8056_() {
        mob.getNavigation().moveTo(fleeTo.x, fleeTo.y, fleeTo.z, walkSpeedModifier);
    }

    @Override
    public void m_8041_() {
        f_25016_ = null;
    }

    @Override
    public void m_8037_() {
        if (f_25016_ == null) return;
        mob.getNavigation().setSpeedModifier(mob.distanceToSqr(f_25016_) < 49.0 ? sprintSpeedModifier : walkSpeedModifier);
    }
}
