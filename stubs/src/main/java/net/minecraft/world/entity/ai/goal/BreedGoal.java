// Stand-in for Minecraft's breed goal: an animal in love walks to a partner in love and breeds.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final Class<? extends Animal> partnerClass;
    private final double speedModifier;
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speed) {
        this(animal, speed, animal.getClass());
    }

    public BreedGoal(Animal animal, double speed, Class<? extends Animal> partnerClass) {
        this.animal = animal;
        this.speedModifier = speed;
        this.partnerClass = partnerClass;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!animal.isInLove()) return false;
        partner = getFreePartner();
        return partner != null;
    }

    @Override
    public boolean m_8045_() {
        return partner.isAlive() && partner.isInLove() && loveTime < 60;
    }

    @Override
    public void m_8041_() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void m_8037_() {
        animal.getLookControl().setLookAt(partner);
        animal.getNavigation().moveTo(partner, speedModifier);
        loveTime++;
        if (loveTime >= adjustedTickDelay(60) && animal.distanceToSqr(partner) < 9.0) animal.spawnChildFromBreeding((ServerLevel) animal.level(), partner);
    }

    private Animal getFreePartner() {
        // Takes every partnerClass entity in the inflated box, where Minecraft's goal also filters
        // them through its partner targeting conditions with a range of 8.
        List<? extends Animal> list = animal.level().getEntitiesOfClass(partnerClass, animal.getBoundingBox().inflate(8.0));
        Animal best = null;
        double bestD = Double.MAX_VALUE;
        for (Animal a : list) {
            if (animal.canMate(a) && animal.distanceToSqr(a) < bestD) {
                best = a;
                bestD = animal.distanceToSqr(a);
            }
        }
        return best;
    }
}
