// Stand-in for Changed's simple ability: the ability itself decides use type, charge time,
// cooldown and what using it does, with plain defaults (instant, no charge, no cooldown).
package net.ltxprogrammer.changed.ability;

public abstract class SimpleAbility extends AbstractAbility<SimpleAbilityInstance> {
    protected SimpleAbility() {
        super(SimpleAbilityInstance::new);
    }

    public UseType getUseType(IAbstractChangedEntity entity) {
        return UseType.INSTANT;
    }

    public int getChargeTime(IAbstractChangedEntity entity) {
        return 0;
    }

    public int getCoolDown(IAbstractChangedEntity entity) {
        return 0;
    }

    public boolean canUse(IAbstractChangedEntity entity) {
        return true;
    }

    public boolean canKeepUsing(IAbstractChangedEntity entity) {
        return canUse(entity);
    }

    public void startUsing(IAbstractChangedEntity entity) {
    }

    public void tick(IAbstractChangedEntity entity) {
    }

    public void stopUsing(IAbstractChangedEntity entity) {
    }

    public void tickIdle(IAbstractChangedEntity entity) {
    }

    @Override
    UseType getUseTypeRaw(IAbstractChangedEntity entity) {
        return getUseType(entity);
    }

    @Override
    int getChargeTimeRaw(IAbstractChangedEntity entity) {
        return getChargeTime(entity);
    }

    @Override
    int getCoolDownRaw(IAbstractChangedEntity entity) {
        return getCoolDown(entity);
    }
}
