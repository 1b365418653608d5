/*
 * Optional flag: usesSmoothGlideChase answers false unless an implementer overrides it.
 */
package net.syrero.furmutage.entity.custom;

public interface AssimilatingAerialFlyer {
    default boolean usesSmoothGlideChase() {
        return false;
    }
}
