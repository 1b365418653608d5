/*
 * Casting a TransfurVariantInstance to this interface exposes two generated writers for its
 * ability map and its selected ability. @Mutable on each writer lifts the final restriction so the
 * write works after construction. remap = false keeps the field names exactly as written.
 */
package net.syrero.furmutage.mixins;

import com.google.common.collect.ImmutableMap;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Setters for the final {@code abilityInstances} and {@code selectedAbility}
 * fields of {@link TransfurVariantInstance}.
 */
@Mixin(value = TransfurVariantInstance.class, remap = false)
public interface TransfurVariantInstanceAbilityAccessor {
    @Accessor("abilityInstances")
    @Mutable
    void furmutage$setAbilityInstances(ImmutableMap<AbstractAbility<?>, AbstractAbilityInstance> abilityInstances);

    @Accessor("selectedAbility")
    @Mutable
    void furmutage$setSelectedAbility(AbstractAbility<?> selectedAbility);
}
