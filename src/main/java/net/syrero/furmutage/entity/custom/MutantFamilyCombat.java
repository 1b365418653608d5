package net.syrero.furmutage.entity.custom;

/**
 * Shared combat constants for the mutant family.
 */
public final class MutantFamilyCombat {

    /** Transfur progress added per hit. */
    public static final float TRANSFUR_PROGRESS_PER_HIT = 10.0f;

    /**
     * Constants holder only; it can never be instantiated.
     */
    private MutantFamilyCombat() {}
}
