// Stand-in for DataFixerUpper's lifecycle marker (stable, experimental).
package com.mojang.serialization;

/**
 * Unlike DataFixerUpper's Lifecycle, there is no deprecated(int) or add here.
 */
public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle("stable");
    private static final Lifecycle EXPERIMENTAL = new Lifecycle("experimental");
    private final String name;

    private Lifecycle(String name) {
        this.name = name;
    }

    public static Lifecycle stable() {
        return STABLE;
    }

    public static Lifecycle experimental() {
        return EXPERIMENTAL;
    }

    @Override
    public String toString() {
        return name;
    }
}
