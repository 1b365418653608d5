// Stand-in for Minecraft's render shape: how a block is drawn (a model, a block entity renderer, or nothing).
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE,
    ENTITYBLOCK_ANIMATED,
    MODEL
}
