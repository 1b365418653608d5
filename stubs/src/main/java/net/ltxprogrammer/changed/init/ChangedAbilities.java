// Stand-in for Changed's own abilities.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.GrabEntityAbility;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedAbilities {
    private ChangedAbilities() {
    }

    public static final DeferredRegister<AbstractAbility<?>> REGISTRY = ChangedRegistry.ABILITY.createDeferred("changed");

    public static final RegistryObject<GrabEntityAbility> GRAB_ENTITY_ABILITY = REGISTRY.register("grab_entity", GrabEntityAbility::new);
    /** Throws an ink ball (a squid dog's); the stand-in's use does nothing further. */
    public static final RegistryObject<SimpleAbility> CREATE_INKBALL = REGISTRY.register("create_inkball", () -> new SimpleAbility() {
    });
    /** Slithering on a legless form; the stand-in's use does nothing further. */
    public static final RegistryObject<SimpleAbility> SLITHER = REGISTRY.register("slither", () -> new SimpleAbility() {
    });
}
