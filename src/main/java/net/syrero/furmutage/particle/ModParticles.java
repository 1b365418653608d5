/*
 * Registers four simple particle types under the "furmutage" namespace. They exist only after
 * register is called with the mod event bus; the client-side particle classes supply how each one
 * looks and moves.
 */
package net.syrero.furmutage.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
	
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = 
			DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "furmutage");
	
	/**
	 * Only this type is created with true; the other three pass false, and that boolean is the
	 * constructor's only argument.
	 */
	public static final RegistryObject<SimpleParticleType> ROSELIGHT_SUD_BUBBLE = PARTICLE_TYPES.register("roselight_sud_bubble", 
			() -> new SimpleParticleType(true));
	
	public static final RegistryObject<SimpleParticleType> WASTELAND_CAVE_BUBBLE = PARTICLE_TYPES.register("wasteland_cave_bubble", 
			() -> new SimpleParticleType(false));

	public static final RegistryObject<SimpleParticleType> SHOCK_ORB = PARTICLE_TYPES.register("shock_orb", 
			() -> new SimpleParticleType(false));

	public static final RegistryObject<SimpleParticleType> FACILITY_LOCATOR_IMPLODE = PARTICLE_TYPES.register("facility_locator_implode",
			() -> new SimpleParticleType(false));
	
	public static void register(IEventBus eventBus)
	{
		PARTICLE_TYPES.register(eventBus);
	}
}
