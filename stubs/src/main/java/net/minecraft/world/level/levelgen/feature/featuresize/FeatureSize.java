// Stand-in for Minecraft's tree feature size: how wide the space a tree needs is at each height.
package net.minecraft.world.level.levelgen.feature.featuresize;

public abstract class FeatureSize {
    public abstract int getSizeAtHeight(int treeHeight, int height);
}
