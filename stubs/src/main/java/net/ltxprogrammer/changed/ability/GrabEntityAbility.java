// Stand-in for Changed's grab ability: a latex form holds another living entity.
package net.ltxprogrammer.changed.ability;

public class GrabEntityAbility extends AbstractAbility<GrabEntityAbilityInstance> {
    public GrabEntityAbility() {
        super(GrabEntityAbilityInstance::new);
    }

    @Override
    UseType getUseTypeRaw(IAbstractChangedEntity entity) {
        return UseType.HOLD;
    }
}
