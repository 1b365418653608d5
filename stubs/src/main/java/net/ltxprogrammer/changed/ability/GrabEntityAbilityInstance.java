// Stand-in for Changed's grab ability instance: a press takes hold of the nearest entity in reach
// (or lets go); the entity held (if any) and whether the holder wears it as a suit.
package net.ltxprogrammer.changed.ability;

import net.minecraft.world.entity.LivingEntity;

public class GrabEntityAbilityInstance extends AbstractAbilityInstance {
    public LivingEntity grabbedEntity;
    public boolean suited;

    public GrabEntityAbilityInstance(AbstractAbility<GrabEntityAbilityInstance> ability, IAbstractChangedEntity entity) {
        super(ability, entity);
    }

    /** Takes hold of the target. */
    public void grabEntity(LivingEntity target) {
        grabbedEntity = target;
        suited = false;
    }

    public void releaseEntity() {
        releaseEntity(true);
    }

    /** Lets go of the held entity. */
    public void releaseEntity(boolean notify) {
        grabbedEntity = null;
        suited = false;
    }

    @Override
    public boolean canUse() {
        return entity.getEntity().isAlive();
    }

    @Override
    public boolean canKeepUsing() {
        return canUse();
    }

    /** A press takes hold of the nearest living entity within 3 blocks, or lets go of the one held. */
    @Override
    public void startUsing() {
        LivingEntity self = entity.getEntity();
        if (grabbedEntity != null) {
            releaseEntity(true);
            return;
        }
        LivingEntity nearest = null;
        for (LivingEntity e : self.level().getEntitiesOfClass(LivingEntity.class, self.getBoundingBox().inflate(3.0))) {
            if (e == self || !e.isAlive()) continue;
            if (nearest == null || e.distanceToSqr(self) < nearest.distanceToSqr(self)) nearest = e;
        }
        if (nearest != null) grabEntity(nearest);
    }

    @Override
    public void tick() {
        if (grabbedEntity != null && !grabbedEntity.isAlive()) releaseEntity(false);
    }

    @Override
    public void stopUsing() {
    }
}
