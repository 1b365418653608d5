/*
 * Declares the mod's deferred FluidType registry in the furmutage namespace, holding one
 * orange_chocolate entry built lazily from OrangeChocolateFluidType.createProperties. register
 * attaches the registry to the given event bus; until that has happened the entry has no value,
 * and ModFluids reads ORANGE_CHOCOLATE_TYPE when building its fluids.
 */
package net.syrero.furmutage.fluid;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluidTypes {
	public static final DeferredRegister<FluidType> FLUID_TYPES =
			DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "furmutage");

	public static final RegistryObject<FluidType> ORANGE_CHOCOLATE_TYPE = FLUID_TYPES.register("orange_chocolate",
			() -> new OrangeChocolateFluidType(OrangeChocolateFluidType.createProperties()));

	public static void register(IEventBus eventBus) {
		FLUID_TYPES.register(eventBus);
	}
}
