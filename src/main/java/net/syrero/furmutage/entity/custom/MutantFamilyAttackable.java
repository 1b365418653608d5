package net.syrero.furmutage.entity.custom;

/**
 * Exposes the mutant-family attack flag and holds its animation.
 */
public interface MutantFamilyAttackable {

    /** Length of the held attack animation, in ticks. */
    int ATTACK_ANIM_TICKS = 18;

    void setMutantFamilyAttack(boolean nowAttacking);

    boolean isMutantFamilyAttack();

    void holdAttackAnimation();
}
