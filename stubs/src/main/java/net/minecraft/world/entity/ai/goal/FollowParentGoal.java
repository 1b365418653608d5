// Stand-in for Minecraft's follow-parent goal: a baby walks after the nearest adult of its kind.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private Animal parent;
    private final double speedModifier;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speedModifier = speed;
    }

    @Override
    public boolean m_8036_() {
        if (animal.getAge() >= 0) return false;
        Animal best = null;
        double bestD = Double.MAX_VALUE;
        for (Animal a : animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0, 4.0, 8.0))) {
            if (a.getAge() >= 0 && animal.distanceToSqr(a) < bestD) {
                best = a;
                bestD = animal.distanceToSqr(a);
            }
        }
        if (best == null || bestD < 9.0) return false;
        parent = best;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return animal.getAge() < 0 && parent.isAlive() && animal.distanceToSqr(parent) >= 9.0 && animal.distanceToSqr(parent) <= 256.0;
    }

    @Override
    public void m_8056_() {
        timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        parent = null;
    }

    @Override
    public void m_8037_() {
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = adjustedTickDelay(10);
            animal.getNavigation().moveTo(parent, speedModifier);
        }
    }
}
