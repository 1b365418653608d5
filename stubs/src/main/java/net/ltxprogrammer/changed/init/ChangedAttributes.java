// Stand-in for Changed's attributes: the transfur progress a latex hit gives, and jump strength.
package net.ltxprogrammer.changed.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedAttributes {
    private ChangedAttributes() {
    }

    public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(Registries.ATTRIBUTE, "changed");

    public static final RegistryObject<Attribute> TRANSFUR_DAMAGE = REGISTRY.register("transfur_damage",
            () -> new RangedAttribute("attribute.name.changed.transfur_damage", 3.0, 0.0, 1024.0));
    public static final RegistryObject<Attribute> JUMP_STRENGTH = REGISTRY.register("jump_strength",
            () -> new RangedAttribute("attribute.name.changed.jump_strength", 1.0, 0.0, 16.0));
}
