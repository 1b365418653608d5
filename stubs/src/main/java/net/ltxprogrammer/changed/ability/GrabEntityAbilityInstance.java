// Stand-in for Changed's grab ability instance: the entity held (if any) and whether the holder
// wears it as a suit.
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

    @Override
    public void startUsing() {
    }

    @Override
    public void tick() {
        if (grabbedEntity != null && !grabbedEntity.isAlive()) releaseEntity(false);
    }

    @Override
    public void stopUsing() {
    }
}
