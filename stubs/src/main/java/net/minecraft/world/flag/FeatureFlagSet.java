// Stand-in for Minecraft's set of feature flags (every feature is on here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
