package net.syrero.furmutage.mixins;

import net.minecraftforge.fluids.FluidType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Setter for the client render properties a {@link FluidType} keeps. */
@Mixin(value = FluidType.class, remap = false)
public interface FluidTypeRenderPropertiesAccessor {
    @Accessor("renderProperties")
    @Mutable
    void furmutage$setRenderProperties(Object renderProperties);
}
