// Stand-in for Changed's mob effects (those the add-on names): shock, which holds its target still.
package net.ltxprogrammer.changed.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedEffects {
    private ChangedEffects() {
    }

    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "changed");

    public static final RegistryObject<MobEffect> SHOCK = REGISTRY.register("shock", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xFFFF44) {
    });
}
