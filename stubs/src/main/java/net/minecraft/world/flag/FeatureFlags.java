// Stand-in for Minecraft's feature flags: the default set.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet();
    public static final FeatureFlagSet f_244332_ = DEFAULT_FLAGS;

    private FeatureFlags() {
    }
}
