/*
 * Defines the orange chocolate FluidType, covering both its physical properties and its client
 * rendering. ModFluidTypes builds it with the Properties from createProperties. When the game asks
 * for client extensions, initializeClient passes on the result of clientExtensions. That result
 * wires this type's still and flowing textures and the orange chocolate fog colour into
 * FurmutageFluidClientExtensions.
 */
package net.syrero.furmutage.fluid;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;

public class OrangeChocolateFluidType extends FluidType {
    public static final ResourceLocation STILL_TEXTURE =
            new ResourceLocation("furmutage", "block/fluid/orange_chocolate_still");

    public static final ResourceLocation FLOWING_TEXTURE =
            new ResourceLocation("furmutage", "block/fluid/orange_chocolate_flow");

    public OrangeChocolateFluidType(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(clientExtensions());
    }

    /**
     * Returns a new extensions object on each call; the tint 0xFFFFFFFF sets every channel to its
     * maximum.
     */
    public static IClientFluidTypeExtensions clientExtensions() {
        return FurmutageFluidClientExtensions.create(
                STILL_TEXTURE,
                FLOWING_TEXTURE,
                FurmutageFluidClientExtensions.ORANGE_CHOCOLATE_FOG_COLOR,
                0xFFFFFFFF
        );
    }

    /**
     * Swimming and drowning are both disabled and both path types are null. Density 1000,
     * viscosity 1500 and temperature 300 are passed through as given, and the two bucket sounds
     * are the SoundEvents fields named.
     */
    public static FluidType.Properties createProperties() {
        return FluidType.Properties.create()
                .descriptionId("fluid_type.furmutage.orange_chocolate")
                .canSwim(false)
                .canDrown(false)
                .pathType(null)
                .adjacentPathType(null)
                .sound(SoundActions.BUCKET_FILL, SoundEvents.f_11781_)
                .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11778_)
                .density(1000)
                .viscosity(1500)
                .temperature(300);
    }
}
