// Stand-in for Forge's own mod: the attributes it adds, under forge: ids, registered when the
// loader fires the attribute registry's RegisterEvent.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "forge");

    /** The attribute objects themselves, made at once so the vanilla attribute sets can name them before registration. */
    public static final Attribute SWIM_SPEED_ATTRIBUTE = new RangedAttribute("forge.swim_speed", 1.0, 0.0, 1024.0);
    public static final Attribute NAMETAG_DISTANCE_ATTRIBUTE = new RangedAttribute("forge.name_tag_distance", 64.0, 0.0, 64.0);
    public static final Attribute ENTITY_GRAVITY_ATTRIBUTE = new RangedAttribute("forge.entity_gravity", 0.08, -8.0, 8.0);
    public static final Attribute BLOCK_REACH_ATTRIBUTE = new RangedAttribute("forge.block_reach", 4.5, 0.0, 1024.0);
    public static final Attribute ENTITY_REACH_ATTRIBUTE = new RangedAttribute("forge.entity_reach", 3.0, 0.0, 1024.0);
    public static final Attribute STEP_HEIGHT_ADDITION_ATTRIBUTE = new RangedAttribute("forge.step_height", 0.0, -512.0, 512.0);

    public static final RegistryObject<Attribute> SWIM_SPEED = ATTRIBUTES.register("swim_speed", () -> SWIM_SPEED_ATTRIBUTE);
    public static final RegistryObject<Attribute> NAMETAG_DISTANCE = ATTRIBUTES.register("nametag_distance", () -> NAMETAG_DISTANCE_ATTRIBUTE);
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = ATTRIBUTES.register("entity_gravity", () -> ENTITY_GRAVITY_ATTRIBUTE);
    public static final RegistryObject<Attribute> BLOCK_REACH = ATTRIBUTES.register("block_reach", () -> BLOCK_REACH_ATTRIBUTE);
    public static final RegistryObject<Attribute> ENTITY_REACH = ATTRIBUTES.register("entity_reach", () -> ENTITY_REACH_ATTRIBUTE);
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = ATTRIBUTES.register("step_height_addition", () -> STEP_HEIGHT_ADDITION_ATTRIBUTE);

    /** The vanilla fluids' types, which Forge registers under minecraft: ids in its fluid type registry. */
    private static final DeferredRegister<net.minecraftforge.fluids.FluidType> FLUID_TYPES = DeferredRegister.create(net.minecraftforge.fluids.FluidType.REGISTRY_KEY, "minecraft");
    public static final net.minecraftforge.fluids.FluidType EMPTY_FLUID_TYPE = new net.minecraftforge.fluids.FluidType(net.minecraftforge.fluids.FluidType.Properties.create()
            .descriptionId("block.minecraft.air").canSwim(false).canDrown(false).density(0).viscosity(0).motionScale(0.0));
    /**
     * Water sets only its description id here, whereas Forge's water type also sets swimming,
     * boating, extinguishing and source-conversion properties and bucket sounds.
     */
    public static final net.minecraftforge.fluids.FluidType WATER_FLUID_TYPE = new net.minecraftforge.fluids.FluidType(net.minecraftforge.fluids.FluidType.Properties.create()
            .descriptionId("block.minecraft.water"));
    /**
     * Lava sets no light level or sounds here, whereas Forge's lava type gives light level 15 and
     * the lava bucket sounds.
     */
    public static final net.minecraftforge.fluids.FluidType LAVA_FLUID_TYPE = new net.minecraftforge.fluids.FluidType(net.minecraftforge.fluids.FluidType.Properties.create()
            .descriptionId("block.minecraft.lava").canSwim(false).canDrown(false).density(3000).viscosity(6000).temperature(1300).motionScale(0.0023333333333333335));
    public static final RegistryObject<net.minecraftforge.fluids.FluidType> EMPTY_TYPE = FLUID_TYPES.register("empty", () -> EMPTY_FLUID_TYPE);
    public static final RegistryObject<net.minecraftforge.fluids.FluidType> WATER_TYPE = FLUID_TYPES.register("water", () -> WATER_FLUID_TYPE);
    public static final RegistryObject<net.minecraftforge.fluids.FluidType> LAVA_TYPE = FLUID_TYPES.register("lava", () -> LAVA_FLUID_TYPE);

    private ForgeMod() {
    }

    /** Called by the loader with the mod bus before the registry events. */
    public static void register(IEventBus modBus) {
        Attributes.MAX_HEALTH.getDescriptionId();
        ATTRIBUTES.register(modBus);
        FLUID_TYPES.register(modBus);
    }
}
