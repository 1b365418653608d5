package net.syrero.furmutage.corrupted;

/** Mutable handle to Corrupted Humanity's cumulative 0-100 damage accumulator. */
public interface ICorruptedHumanity {
    int getCorruptedHumanityDamage();

    /**
     * CorruptedHumanityData clamps the given value into 0..100.
     */
    void setCorruptedHumanityDamage(int damage);

    /** Creates a detached copy. */
    ICorruptedHumanity copy();
}
