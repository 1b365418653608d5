// Stand-in for Forge's client fluid type extensions (textures, tint, fog); the client side fills
// in the members its callers use.
package net.minecraftforge.client.extensions.common;

public interface IClientFluidTypeExtensions {
    default net.minecraft.resources.ResourceLocation getStillTexture() {
        return null;
    }

    default net.minecraft.resources.ResourceLocation getFlowingTexture() {
        return null;
    }

    default int getTintColor() {
        return 0xFFFFFFFF;
    }

    default int getTintColor(net.minecraft.world.level.material.FluidState state, net.minecraft.world.level.BlockAndTintGetter getter, net.minecraft.core.BlockPos pos) {
        return getTintColor();
    }

    default int getTintColor(net.minecraftforge.fluids.FluidStack stack) {
        return getTintColor();
    }

    default net.minecraft.resources.ResourceLocation getRenderOverlayTexture(net.minecraft.client.Minecraft mc) {
        return null;
    }

    default org.joml.Vector3f modifyFogColor(net.minecraft.client.Camera camera, float partialTick, net.minecraft.client.multiplayer.ClientLevel level,
            int renderDistance, float darkenWorldAmount, org.joml.Vector3f fluidFogColor) {
        return fluidFogColor;
    }
}
