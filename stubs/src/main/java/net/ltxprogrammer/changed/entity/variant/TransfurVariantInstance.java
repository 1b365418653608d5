// Stand-in for Changed's transfur variant instance: a player's current latex form. It holds the
// form's entity (which the player "underlies"), one instance per ability and the selected ability,
// and is ticked with the player.
package net.ltxprogrammer.changed.entity.variant;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class TransfurVariantInstance<T extends ChangedEntity> {
    protected final TransfurVariant<T> parent;
    protected final Player host;
    protected final T entity;
    public final ImmutableMap<AbstractAbility<?>, AbstractAbilityInstance> abilityInstances;
    public AbstractAbility<?> selectedAbility;

    public TransfurVariantInstance(TransfurVariant<T> parent, Player host) {
        this.parent = parent;
        this.host = host;
        this.entity = parent.getEntityType().create(host.level());
        if (entity != null) {
            entity.setUnderlyingPlayer(host);
            entity.moveTo(host.getX(), host.getY(), host.getZ(), host.getYRot(), host.getXRot());
        }
        ImmutableMap.Builder<AbstractAbility<?>, AbstractAbilityInstance> builder = ImmutableMap.builder();
        IAbstractChangedEntity holder = IAbstractChangedEntity.forPlayer(host);
        for (AbstractAbility<?> ability : parent.getAbilities()) builder.put(ability, ability.makeInstance(holder));
        this.abilityInstances = builder.buildKeepingLast();
        this.selectedAbility = abilityInstances.isEmpty() ? null : abilityInstances.keySet().iterator().next();
    }

    public TransfurVariant<T> getParent() {
        return parent;
    }

    public Player getHost() {
        return host;
    }

    public T getChangedEntity() {
        return entity;
    }

    public ResourceLocation getFormId() {
        return parent.getFormId();
    }

    public LatexType getLatexType() {
        return entity != null ? entity.getLatexType() : parent.getLatexType();
    }

    public boolean hasAbility(AbstractAbility<?> ability) {
        return ability != null && abilityInstances.containsKey(ability);
    }

    @SuppressWarnings("unchecked")
    public <A extends AbstractAbilityInstance> A getAbilityInstance(AbstractAbility<A> ability) {
        return (A) abilityInstances.get(ability);
    }

    public AbstractAbilityInstance getSelectedAbilityInstance() {
        return selectedAbility == null ? null : abilityInstances.get(selectedAbility);
    }

    /** Selects one of the form's abilities; false if the form lacks it. */
    public boolean setSelectedAbility(AbstractAbility<?> ability) {
        if (!hasAbility(ability)) return false;
        selectedAbility = ability;
        return true;
    }

    /** One tick of the host: the form entity follows the player, the abilities tick. */
    public void tick() {
        if (entity != null) {
            entity.setPos(host.getX(), host.getY(), host.getZ());
            entity.setYRot(host.getYRot());
            entity.setXRot(host.getXRot());
            entity.variantTick(host.level());
        }
        for (Map.Entry<AbstractAbility<?>, AbstractAbilityInstance> e : abilityInstances.entrySet()) {
            e.getValue().getController().tick();
        }
    }
}
