/*
 * Registers the orange chocolate source and flowing fluids in the furmutage namespace, each built
 * from its own copy of the same ForgeFlowingFluid.Properties. Those properties tie the two fluids
 * to each other, to the fluid type from ModFluidTypes, to a liquid block from ModBlocks and to a
 * bucket item from ModItems. Everything is passed as a supplier or RegistryObject, so none of it
 * has to exist when the properties are made.
 */
package net.syrero.furmutage.fluid;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.item.ModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluids {
	public static final DeferredRegister<Fluid> FLUIDS =
			DeferredRegister.create(ForgeRegistries.FLUIDS, "furmutage");

	public static final RegistryObject<FlowingFluid> ORANGE_CHOCOLATE_SOURCE = FLUIDS.register("orange_chocolate",
			() -> new ForgeFlowingFluid.Source(orangeChocolateProperties()));

	public static final RegistryObject<FlowingFluid> ORANGE_CHOCOLATE_FLOWING = FLUIDS.register("flowing_orange_chocolate",
			() -> new ForgeFlowingFluid.Flowing(orangeChocolateProperties()));

	/**
	 * Called once per fluid, so source and flowing get separate Properties objects. The block
	 * supplier casts ModBlocks.ORANGE_CHOCOLATE to LiquidBlock, so that block must be a
	 * LiquidBlock or the cast throws when the supplier runs.
	 */
	private static ForgeFlowingFluid.Properties orangeChocolateProperties() {
		return new ForgeFlowingFluid.Properties(
				ModFluidTypes.ORANGE_CHOCOLATE_TYPE,
				ORANGE_CHOCOLATE_SOURCE,
				ORANGE_CHOCOLATE_FLOWING
		)
				.slopeFindDistance(2)
				.levelDecreasePerBlock(1)
				.block(() -> (LiquidBlock) ModBlocks.ORANGE_CHOCOLATE.get())
				.bucket(() -> ModItems.ORANGE_CHOCOLATE_BUCKET.get());
	}

	public static void register(IEventBus eventBus) {
		FLUIDS.register(eventBus);
	}
}
