/*
 * Builds the two GeckoLib animation controllers shared by mutant family mobs and forms. The
 * locomotion controller picks a hurt, crouch, crouch-walk, walk or idle animation. The attack
 * controller plays a one-shot attack. They hand off through isAttacking: while it holds, the
 * locomotion predicate returns STOP and the attack controller drives the animation. Each entity's
 * clientAttackAnimWasActive flag is set on the first attacking tick and cleared when attacking
 * ends, so each attack restarts its animation exactly once.
 */
package net.syrero.furmutage.entity.client;

import net.syrero.furmutage.entity.custom.LatexMutantFamilyEntity;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Shared GeckoLib animations for mutant family mobs and forms.
 */
public final class MutantFamilyGeoAnimations {
    /**
     * Playback multiplier used only while isCrouchWalking holds; every other case plays at 1.0.
     */
    private static final double CROUCH_WALK_ANIM_SPEED = 0.5D;

    private static final RawAnimation IDLE =
            RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK =
            RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation CROUCH =
            RawAnimation.begin().thenLoop("crouch");
    private static final RawAnimation CROUCH_WALK =
            RawAnimation.begin().thenLoop("crouch_walk");
    /**
     * thenPlay, unlike the thenLoop entries above, runs attack and hurt once instead of repeating
     * them.
     */
    private static final RawAnimation ATTACK =
            RawAnimation.begin().thenPlay("attack");
    private static final RawAnimation HURT =
            RawAnimation.begin().thenPlay("hurt");

    /**
     * Blend length in ticks between animations; the attack controller uses the shorter value of 2
     * so strikes snap in faster.
     */
    private static final int LOCOMOTION_TRANSITION_TICKS = 5;

    private static final int ATTACK_TRANSITION_TICKS = 2;

    private MutantFamilyGeoAnimations() {
    }

    public static <T extends GeoEntity> AnimationController<T> createController(T entity) {
        return new AnimationController<>(entity, "mutant_family", LOCOMOTION_TRANSITION_TICKS, state -> predicate(state, entity))
                .setAnimationSpeedHandler(MutantFamilyGeoAnimations::animationSpeed);
    }

    public static <T extends GeoEntity> AnimationController<T> createAttackController(T entity) {
        return new AnimationController<>(entity, "mutant_family_attack", ATTACK_TRANSITION_TICKS, state -> {
            if (isAttacking(entity)) {
                // A true result rewinds the controller, so a second attack starts from its first
                // frame instead of resuming a one-shot animation that has already finished.
                if (beginAttackAnim(entity)) {
                    state.resetCurrentAnimation();
                }
                return state.setAndContinue(ATTACK);
            }
            // Clearing the flag here lets the next attack's first tick return true again.
            endAttackAnim(entity);
            state.resetCurrentAnimation();
            return PlayState.STOP;
        });
    }

    // Returns true only on the first tick of a new attack, so the animation restarts once per attack.
    private static boolean beginAttackAnim(GeoEntity entity) {
        if (entity instanceof net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity form) {
            if (form.clientAttackAnimWasActive) {
                return false;
            }
            form.clientAttackAnimWasActive = true;
            return true;
        }
        if (entity instanceof LatexMutantFamilyEntity mob) {
            if (mob.clientAttackAnimWasActive) {
                return false;
            }
            mob.clientAttackAnimWasActive = true;
            return true;
        }
        // Other GeoEntity types keep no flag, so they would reset the attack animation on every
        // attacking tick; isAttacking returns false for them, so this path is not reached from
        // createAttackController.
        return true;
    }

    private static void endAttackAnim(GeoEntity entity) {
        if (entity instanceof net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity form) {
            form.clientAttackAnimWasActive = false;
        } else if (entity instanceof LatexMutantFamilyEntity mob) {
            mob.clientAttackAnimWasActive = false;
        }
    }

    /**
     * Non-living GeoEntity instances always get 1.0, because isCrouchWalking needs a LivingEntity.
     */
    private static double animationSpeed(GeoEntity entity) {
        if (entity instanceof LivingEntity living && isCrouchWalking(living)) {
            return CROUCH_WALK_ANIM_SPEED;
        }
        return 1.0D;
    }

    private static boolean isCrouchWalking(LivingEntity living) {
        // Requires m_6047_ and a m_165925_ value of m_20184_ above 1.0E-5, so values at or below
        // that threshold count as standing still.
        return living.m_6047_() && living.m_20184_().m_165925_() > 1.0E-5D;
    }

    /**
     * Checks run in priority order: attacking stops this controller, then f_20916_ above 0 plays
     * hurt, then m_6047_ plays crouch or crouch_walk depending on state.isMoving, then walk, then
     * idle.
     */
    private static <T extends GeoEntity> PlayState predicate(AnimationState<T> state, T entity) {
        if (isAttacking(entity)) {
            return PlayState.STOP;
        }
        if (entity instanceof LivingEntity living && living.f_20916_ > 0) {
            return state.setAndContinue(HURT);
        }
        if (entity instanceof LivingEntity living && living.m_6047_()) {
            if (state.isMoving()) {
                return state.setAndContinue(CROUCH_WALK);
            }
            return state.setAndContinue(CROUCH);
        }
        if (state.isMoving()) {
            return state.setAndContinue(WALK);
        }
        return state.setAndContinue(IDLE);
    }

    /**
     * Any other entity type never counts as attacking, so its attack controller always stops.
     */
    private static boolean isAttacking(GeoEntity entity) {
        if (entity instanceof LatexMutantFamilyEntity mob) {
            return mob.isMutantFamilyAttack();
        }
        if (entity instanceof net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity form) {
            return form.shouldPlayAttackAnimation();
        }
        return false;
    }
}
