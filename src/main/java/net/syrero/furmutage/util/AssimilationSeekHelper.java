/*
 * Decides which mobs hunt for assimilation, how far they seek, and whether a living target can be
 * assimilated. Range checks start from assimilationSeekFollowDistance and apply a horizontal
 * squared-distance test. Aerial victim types then get a separate vertical band, and all other
 * targets get a full distance test. isAssimilatableMobVictim runs cheap rejections before asking
 * ProcessTransfur with the weak-absorption decision built here. clearAssimilationHuntersTargeting
 * relies on isAssimilationHunter to release hunters locked onto a victim. All members are static,
 * and no state is kept between calls.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.config.AssimilateAllLifeHelper;
import net.syrero.furmutage.entity.ai.AssimilationSeekTargetGoal;
import net.syrero.furmutage.entity.custom.PureWhiteLatexMilkPuddingFlyerEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexFlyerDroneEntity;
import net.syrero.furmutage.entity.custom.WhiteLatexGhastEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.ai.LatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;

public final class AssimilationSeekHelper {
    /**
     * Progress value handed to weakAbsorptionDecision when isAssimilatableMobVictim probes whether
     * a target could be absorbed.
     */
    public static final float DEFAULT_PROGRESS_PER_HIT = 3.0f;
    private static final double AERIAL_HUNTER_FOLLOW_RANGE = 64.0D;
    private static final double AERIAL_VICTIM_VERTICAL_RANGE = 64.0D;

    private AssimilationSeekHelper() {
    }

    public static boolean isAerialAssimilationVictim(LivingEntity target) {
        if (target == null) {
            return false;
        }
        // The type from m_6095_ is compared by identity against exactly four entity types, so
        // subtypes or other flying mobs do not count.
        return target.m_6095_() == EntityType.f_20453_
                || target.m_6095_() == EntityType.f_20509_
                || target.m_6095_() == EntityType.f_20549_
                || target.m_6095_() == EntityType.f_20551_;
    }

    public static boolean isAerialAssimilationHunter(Mob mob) {
        if (mob == null) {
            return false;
        }
        return mob instanceof Ghast;
    }

    /** White latex flyer drones and milk pudding flyers. */
    public static boolean isFurmutageAssimilationFlyer(Mob mob) {
        return mob instanceof WhiteLatexFlyerDroneEntity
                || mob instanceof PureWhiteLatexMilkPuddingFlyerEntity;
    }

    /**
     * A zero or negative attribute value falls back to 100 for a Ghast and 35 for any other mob.
     * Ghasts are then raised to at least 64. For example, an attribute of 16 returns 64 on a Ghast
     * and 16 on any other mob.
     */
    public static double assimilationSeekFollowDistance(Mob mob) {
        double base = mob.m_21133_(Attributes.f_22277_);
        if (base <= 0.0D) {
            base = mob instanceof Ghast ? 100.0D : 35.0D;
        }
        if (isAerialAssimilationHunter(mob)) {
            return Math.max(base, AERIAL_HUNTER_FOLLOW_RANGE);
        }
        return base;
    }

    public static boolean isWithinAssimilationFollowRange(Mob hunter, LivingEntity target) {
        if (hunter == null || target == null) {
            return false;
        }
        double horizontalFollow = assimilationSeekFollowDistance(hunter);
        double dx = hunter.m_20185_() - target.m_20185_();
        double dz = hunter.m_20189_() - target.m_20189_();
        double horizontalSq = dx * dx + dz * dz;
        // Horizontal rejection comes first: with a follow distance of 35, dx = 30 and dz = 20 give
        // 1300 > 1225, so the target is out of range.
        if (horizontalSq > horizontalFollow * horizontalFollow) {
            return false;
        }
        // For aerial victims only the vertical gap is bounded, by 64, whatever the follow
        // distance, so a high flyer still counts once it is horizontally close.
        if (isAerialAssimilationVictim(target)) {
            return Math.abs(hunter.m_20186_() - target.m_20186_()) <= AERIAL_VICTIM_VERTICAL_RANGE;
        }
        // For all other targets, the result of m_20280_ is compared against the squared follow
        // distance.
        return hunter.m_20280_(target) <= horizontalFollow * horizontalFollow;
    }

    /**
     * Flyers and Ghasts get a fixed half-height of 64. Other mobs use the larger of the horizontal
     * distance and 64, so 100 gives 100 and 20 gives 64.
     */
    public static double assimilationTargetSearchHalfHeight(Mob mob, double horizontalDistance) {
        if (isFurmutageAssimilationFlyer(mob) || isAerialAssimilationHunter(mob)) {
            return 64.0D;
        }
        return Math.max(horizontalDistance, 64.0D);
    }

    /**
     * The consumer passed as the last argument does nothing, so this decision serves only as a
     * probe for computeAssimilationBehavior.
     */
    public static LatexAssimilationDecision<?> weakAbsorptionDecision(TransfurVariant<?> variant, float progress) {
        return LatexAssimilationDecision.weakAbsorption(
                variant,
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
                progress,
                changedEntity -> {
                });
    }

    public static boolean isAssimilatableMobVictim(LivingEntity target, TransfurVariant<?> variant) {
        if (!AssimilateAllLifeHelper.isEnabled()) {
            return false;
        }
        if (target == null || !target.m_6084_() || target instanceof Player) {
            return false;
        }
        if (variant == null) {
            return false;
        }
        // The check returns false whenever the level's m_5776_ is true.
        if (target.m_9236_().m_5776_()) {
            return false;
        }
        if (ChangedModEntityHelper.isChangedOrAddonEntity(target)) {
            return false;
        }
        // Any throwable from the variant lookup is treated as "not assimilatable" rather than
        // propagated.
        try {
            if (TransfurVariant.getEntityVariant(target) != null) {
                return false;
            }
        } catch (Throwable ignored) {
            return false;
        }
        if (AssimilatedMobHelper.isAssimilatedMob(target)) {
            return false;
        }
        // Victims listed by the config are accepted here without consulting ProcessTransfur.
        if (AssimilateAllLifeHelper.isMobAssimilationVictim(target)) {
            return true;
        }
        try {
            // A non-null behavior from ProcessTransfur means this target can be assimilated with
            // the given variant.
            return ProcessTransfur.computeAssimilationBehavior(target, weakAbsorptionDecision(variant, DEFAULT_PROGRESS_PER_HIT))
                    != null;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static void clearAssimilationHuntersTargeting(LivingEntity victim) {
        if (victim == null || victim.m_9236_().m_5776_()) {
            return;
        }
        // Scans every Mob inside the victim's m_20191_ box inflated by 128. Only hunters whose
        // m_5448_ is this exact victim have both m_6710_ and m_6703_ set to null.
        for (Mob hunter : victim.m_9236_().m_45976_(Mob.class, victim.m_20191_().m_82400_(128.0D))) {
            if (hunter.m_5448_() == victim && isAssimilationHunter(hunter)) {
                hunter.m_6710_(null);
                hunter.m_6703_(null);
            }
        }
    }

    /**
     * Checks run in order: white latex or infected ghast first, then ProcessTransfur, whose
     * throwables are swallowed so the goal checks still run. The final two checks look at the
     * goals in f_21346_. They match either an AssimilationSeekTargetGoal instance or a class whose
     * name contains the given string.
     */
    public static boolean isAssimilationHunter(Mob hunter) {
        if (hunter == null) {
            return false;
        }
        if (hunter instanceof WhiteLatexGhastEntity || InfectedGhastHelper.isInfected(hunter)) {
            return true;
        }
        try {
            if (ProcessTransfur.isMobAssimilated(hunter)) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        if (hunter.f_21346_.m_148105_().stream().anyMatch(wrapped -> wrapped != null
                && wrapped.m_26015_() instanceof AssimilationSeekTargetGoal)) {
            return true;
        }
        return hunter.f_21346_.m_148105_().stream().anyMatch(wrapped -> wrapped != null
                && wrapped.m_26015_() != null
                && wrapped.m_26015_().getClass().getName().contains("InjectEntityWithTransfurGoals"));
    }
}
