// Stand-in for Changed's simple ability instance: hands each step to its SimpleAbility.
package net.ltxprogrammer.changed.ability;

public class SimpleAbilityInstance extends AbstractAbilityInstance {
    private final SimpleAbility simple;

    public SimpleAbilityInstance(AbstractAbility<SimpleAbilityInstance> ability, IAbstractChangedEntity entity) {
        super(ability, entity);
        this.simple = (SimpleAbility) ability;
    }

    @Override
    public boolean canUse() {
        return simple.canUse(entity);
    }

    @Override
    public boolean canKeepUsing() {
        return simple.canKeepUsing(entity);
    }

    @Override
    public void startUsing() {
        simple.startUsing(entity);
    }

    @Override
    public void tick() {
        simple.tick(entity);
    }

    @Override
    public void stopUsing() {
        simple.stopUsing(entity);
    }

    @Override
    public void tickIdle() {
        simple.tickIdle(entity);
    }
}
