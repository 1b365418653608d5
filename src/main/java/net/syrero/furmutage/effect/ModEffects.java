/*
 * Holds a deferred register of mob effects under the furmutage namespace, with three effects
 * registered by id through constructor references. The RegistryObject fields hold no value until
 * register has attached the deferred register to the mod event bus and the registry event has run.
 */
package net.syrero.furmutage.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "furmutage");
    /**
     * Each supplier is called only when the registry fills, so every effect instance is created
     * then and not when the class loads.
     */
    public static final RegistryObject<MobEffect> SOAPY = MOB_EFFECTS.register("soapy", SoapyEffect::new);
    public static final RegistryObject<MobEffect> THUNDERIUM_BLESSING = MOB_EFFECTS.register(
            "thunderium_blessing", ThunderiumBlessingEffect::new);

    public static final RegistryObject<MobEffect> ROSELIGHT_BLESSING = MOB_EFFECTS.register(
            "roselight_blessing", RoselightBlessingEffect::new);


    /**
     * Must run during mod setup, before the effect registry event. Otherwise none of the three
     * effects get registered.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
