// Stand-in for Forge's block extension interface: the hooks Forge adds to every block. The mod only
// names the type (a block mixin implements it), so it declares nothing here.
package net.minecraftforge.common.extensions;

public interface IForgeBlock {
}
