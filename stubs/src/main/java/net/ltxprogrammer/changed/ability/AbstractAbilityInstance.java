// Stand-in for Changed's ability instance: one holder's use of one ability, with its controller
// (charge, hold and cooldown).
package net.ltxprogrammer.changed.ability;

public abstract class AbstractAbilityInstance {
    public final AbstractAbility<?> ability;
    public final IAbstractChangedEntity entity;
    private final AbstractAbility.Controller controller;

    protected AbstractAbilityInstance(AbstractAbility<?> ability, IAbstractChangedEntity entity) {
        this.ability = ability;
        this.entity = entity;
        this.controller = new AbstractAbility.Controller(this);
    }

    public AbstractAbility<?> getAbility() {
        return ability;
    }

    public AbstractAbility.Controller getController() {
        return controller;
    }

    public AbstractAbility.UseType getUseType() {
        return ability.getUseTypeRaw(entity);
    }

    public int getChargeTime() {
        return ability.getChargeTimeRaw(entity);
    }

    public int getCoolDown() {
        return ability.getCoolDownRaw(entity);
    }

    public abstract boolean canUse();

    public abstract boolean canKeepUsing();

    public abstract void startUsing();

    public abstract void tick();

    public abstract void stopUsing();

    /** Called every tick of the holder, used or not. */
    public void tickIdle() {
    }
}
