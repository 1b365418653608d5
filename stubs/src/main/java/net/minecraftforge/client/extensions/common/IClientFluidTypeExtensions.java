// Stand-in for Forge's client fluid type extensions (textures, tint, fog); the client side fills
// in the members its callers use.
package net.minecraftforge.client.extensions.common;

public interface IClientFluidTypeExtensions {
}
