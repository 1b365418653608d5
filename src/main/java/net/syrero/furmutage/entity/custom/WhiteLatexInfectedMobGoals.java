/*
 * Holds the setup shared by the white latex mobs. Entities call applyHostilePassive or
 * applyMonsterTargeting from their m_8099_ after the parent's version. From their own static
 * builder they pass a parent builder method to passiveAttributes or monsterAttributes. The Mob
 * overloads only narrow to PathfinderMob and forward, so any other Mob gets nothing from them.
 */
package net.syrero.furmutage.entity.custom;

import java.util.function.Supplier;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;

/**
 * Shared white-team goals and attribute baselines for tainted vanilla mobs.
 */
public final class WhiteLatexInfectedMobGoals {

    /**
     * Private and empty so the class is never instantiated; every member is static.
     */
    private WhiteLatexInfectedMobGoals() {
    }

    /** Float, melee, stroll, look at player, white-team targets, and shared attributes. */
    public static void applyHostilePassive(Mob mob, double attackSpeed, double attackDamage, double moveSpeed, double maxHealth) {
        if (mob instanceof PathfinderMob pathfinder) {
            // The pattern variable's static type is PathfinderMob, so this picks the other
            // overload instead of recursing.
            applyHostilePassive(pathfinder, attackSpeed, attackDamage, moveSpeed, maxHealth);
        }
    }

    /**
     * attackSpeed feeds the melee goal's speed argument. moveSpeed sets the f_22279_ base value,
     * which the stroll goal uses unscaled.
     */
    public static void applyHostilePassive(PathfinderMob mob, double attackSpeed, double attackDamage, double moveSpeed, double maxHealth) {
        // These run before any add, so only the parent's registrations are passed to the match-all
        // predicate.
        mob.f_21345_.m_262460_(goal -> true);
        mob.f_21346_.m_262460_(goal -> true);
        mob.f_21345_.m_25352_(0, new FloatGoal(mob));
        mob.f_21345_.m_25352_(1, new MeleeAttackGoal(mob, attackSpeed, false));
        mob.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(mob, 1.0D));
        mob.f_21345_.m_25352_(4, new LookAtPlayerGoal(mob, Player.class, 8.0f));
        mob.f_21345_.m_25352_(5, new RandomLookAroundGoal(mob));
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(mob);

        // Each m_21051_ result is checked for null, so a null skips that write instead of
        // throwing. With the fox's arguments (1.0, 1.0, 0.25, 15.0), the writes give f_22281_ 1.0,
        // f_22279_ 0.25, f_22276_ 15.0 and f_22277_ 16.0, the same values passiveAttributes sets.
        if (mob.m_21051_(Attributes.f_22281_) != null) {
            mob.m_21051_(Attributes.f_22281_).m_22100_(attackDamage);
        }
        if (mob.m_21051_(Attributes.f_22279_) != null) {
            mob.m_21051_(Attributes.f_22279_).m_22100_(moveSpeed);
        }
        if (mob.m_21051_(Attributes.f_22276_) != null) {
            mob.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        }
        if (mob.m_21051_(Attributes.f_22277_) != null) {
            // f_22277_ is fixed at 16.0 and takes no parameter.
            mob.m_21051_(Attributes.f_22277_).m_22100_(16.0D);
        }
    }

    /** White-team targeting. */
    public static void applyMonsterTargeting(Mob mob) {
        if (mob instanceof PathfinderMob pathfinder) {
            applyMonsterTargeting(pathfinder);
        }
    }

    public static void applyMonsterTargeting(PathfinderMob mob) {
        InfectedLatexAnimalTargetGoals.registerWhiteTeam(mob);
    }

    /** Adds the assimilation seek goal. */
    public static void ensureAssimilationTargeting(Mob mob) {
        // Only forwards to InfectedLatexAnimalTargetGoals; unlike the overloads above, it passes
        // any Mob on without a PathfinderMob check.
        InfectedLatexAnimalTargetGoals.injectAssimilationSeekGoal(mob);
    }

    public static AttributeSupplier.Builder passiveAttributes(java.util.function.Supplier<AttributeSupplier.Builder> vanilla) {
        // The supplier is called once per call and the five writes go on top of what it returns,
        // so a value the parent set for any of these attributes is replaced.
        return vanilla.get()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    public static AttributeSupplier.Builder monsterAttributes(java.util.function.Supplier<AttributeSupplier.Builder> vanilla) {
        // Only f_22277_ changes; every other attribute keeps the parent builder's value.
        return vanilla.get().m_22268_(Attributes.f_22277_, 16.0D);
    }
}
