/*
 * Builds the client-side rendering hooks for a fluid type from four fixed inputs: a still texture,
 * a flowing texture, a fog colour and a tint. create returns an anonymous
 * IClientFluidTypeExtensions that hands back those captured values unchanged, whatever state,
 * position, stack or camera it is asked about. The in-fluid screen overlay always points at the
 * underwater texture in the default minecraft namespace. OrangeChocolateFluidType feeds its own
 * textures and ORANGE_CHOCOLATE_FOG_COLOR in here.
 */
package net.syrero.furmutage.fluid;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public final class FurmutageFluidClientExtensions {
    public static final ResourceLocation UNDERWATER_OVERLAY =
            new ResourceLocation("textures/misc/underwater.png");

    /**
     * Red, green and blue parts in the 0 to 1 range; the Vector3f is mutable and shared, which is
     * why modifyFogColor hands out copies.
     */
    public static final Vector3f ORANGE_CHOCOLATE_FOG_COLOR =
            new Vector3f(0.620f, 0.340f, 0.100f);

    private FurmutageFluidClientExtensions() {
    }

    /**
     * fogColor is captured by reference and copied on each modifyFogColor call, so later changes
     * to the passed vector still reach the fog.
     */
    public static IClientFluidTypeExtensions create(
            ResourceLocation stillTexture,
            ResourceLocation flowingTexture,
            Vector3f fogColor,
            int textureTint
    ) {
        return new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public int getTintColor() {
                return textureTint;
            }

            @Override
            public int getTintColor(FluidState state, BlockAndTintGetter getter, BlockPos pos) {
                return textureTint;
            }

            @Override
            public int getTintColor(FluidStack stack) {
                return textureTint;
            }

            @Override
            public ResourceLocation getRenderOverlayTexture(Minecraft mc) {
                return UNDERWATER_OVERLAY;
            }

            @Override
            @NotNull
            public Vector3f modifyFogColor(
                    Camera camera,
                    float partialTick,
                    ClientLevel level,
                    int renderDistance,
                    float darkenWorldAmount,
                    Vector3f fluidFogColor
            ) {
                // Camera, level and the incoming fluidFogColor are all ignored; returning a copy
                // stops the caller from altering the shared fogColor vector.
                return new Vector3f(fogColor);
            }
        };
    }
}
