// Stand-in for Minecraft's gravel: a falling block.
package net.minecraft.world.level.block;

public class GravelBlock extends FallingBlock {
    public GravelBlock(Properties properties) {
        super(properties);
    }
}
