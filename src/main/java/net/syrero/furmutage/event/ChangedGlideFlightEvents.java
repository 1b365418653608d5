/*
 * Switches wild Changed mobs between ground and aerial navigation and movement while they chase a
 * target, and moves them toward an aim point each tick. A weak map keyed by entity holds one
 * GlideNavState per glide-capable mob. The state is created on join or lazily on the first tick,
 * and dropped on death, on leaving the level, or when m_6084_ is false. The tick handler decides
 * whether to start or stop gliding, refreshes the glide move control's target, and applies motion
 * through handleWildGlideTravel, which acts only while isWildGliding holds.
 * AssimilatingAerialFlyer mobs keep the flying navigation and glide move control whether or not
 * they are gliding.
 */
package net.syrero.furmutage.event;

import java.util.Map;
import java.util.WeakHashMap;

import net.syrero.furmutage.ai.changed_glide_ai.ChangedGlideMoveControl;
import net.syrero.furmutage.ai.changed_glide_ai.GlideFlyingPathNavigation;
import net.syrero.furmutage.entity.custom.AssimilatingAerialFlyer;
import net.syrero.furmutage.mixins.MobMoveControlAccessor;
import net.syrero.furmutage.mixins.MobNavigationAccessor;
import net.syrero.furmutage.util.ChangedGlideFlightHelper;
import net.syrero.furmutage.util.SmoothGlideMotionHelper;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Wild Changed mobs that glide toward their target: aerial nav, {@link ChangedGlideMoveControl}, glide travel.
 * Assimilating aerial flyers instead use {@link SmoothGlideMotionHelper} (see {@link AssimilatingAerialFlyer#usesSmoothGlideChase()}).
 */
@Mod.EventBusSubscriber(modid = "furmutage", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ChangedGlideFlightEvents {

    /**
     * Leaving the level, death and the liveness check in the tick remove entries, so no
     * per-entity cleanup is needed elsewhere.
     */
    private static final Map<ChangedEntity, GlideNavState> NAV_STATES = new WeakHashMap<>();

    private ChangedGlideFlightEvents() {
    }

    /**
     * Holds both navigations and both move controls for one entity, so that switching modes only
     * swaps references and ground mode can put back the objects the mob had; gliding records which
     * set setGliding last installed.
     */
    private static final class GlideNavState {
        final GroundPathNavigation ground;
        final FlyingPathNavigation flying;
        final MoveControl groundMoveControl;
        final ChangedGlideMoveControl glideMoveControl;
        boolean gliding;

        GlideNavState(ChangedEntity entity, Level level) {
            PathNavigation current = entity.m_21573_();
            // An existing GroundPathNavigation is reused so restoring ground mode reinstalls the
            // same object; otherwise a new one is built with m_26477_ set to true.
            if (current instanceof GroundPathNavigation groundNav) {
                this.ground = groundNav;
            } else {
                this.ground = new GroundPathNavigation(entity, level);
                this.ground.m_26477_(true);
            }
            this.flying = new GlideFlyingPathNavigation(entity, level);
            this.flying.m_7008_(true);
            this.flying.m_26443_(true);
            MobMoveControlAccessor accessor = (MobMoveControlAccessor) entity;
            // Captured once, when the state is built, so setGliding can reinstall it after gliding
            // ends.
            this.groundMoveControl = accessor.furmutage$getMoveControl();
            this.glideMoveControl = new ChangedGlideMoveControl(entity);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Uses the same f_46443_ check as the tick handler, which is the only other place entries
        // are added outside the join handler.
        if (!event.getEntity().m_9236_().f_46443_ && event.getEntity() instanceof ChangedEntity changed) {
            NAV_STATES.remove(changed);
        }
    }

    @SubscribeEvent
    public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
        if (!event.getLevel().m_5776_() && event.getEntity() instanceof ChangedEntity changed) {
            NAV_STATES.remove(changed);
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof ChangedEntity changed)) {
            return;
        }
        // Only mobs that canGlideAsWildMob accepts at join get an entry; put replaces any earlier
        // state for the same entity.
        if (!ChangedGlideFlightHelper.canGlideAsWildMob(changed)) {
            return;
        }
        NAV_STATES.put(changed, new GlideNavState(changed, changed.m_9236_()));
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity().m_9236_().f_46443_ || !(event.getEntity() instanceof ChangedEntity entity)) {
            return;
        }

        GlideNavState state = NAV_STATES.get(entity);
        // Lazy creation covers mobs that got no entry at join, for example because
        // canGlideAsWildMob was false then.
        if (state == null) {
            if (!ChangedGlideFlightHelper.canGlideAsWildMob(entity)) {
                return;
            }
            state = new GlideNavState(entity, entity.m_9236_());
            NAV_STATES.put(entity, state);
        }

        // The lookup above runs first, so a mob failing this check may get a fresh state that is
        // removed again in the same tick.
        if (!entity.m_6084_()) {
            NAV_STATES.remove(entity);
            return;
        }

        // A mob that loses glide ability mid-flight is put back into ground mode once; its entry
        // stays so gliding can resume later.
        if (!ChangedGlideFlightHelper.canGlideAsWildMob(entity)) {
            if (state.gliding) {
                setGliding(entity, state, false);
            }
            return;
        }

        ChangedGlideFlightHelper.escapeSubmergedFluids(entity);

        LivingEntity target = entity.m_5448_();
        // Aerial flyers have their flying navigation and glide control reinstalled every tick,
        // even when not gliding.
        if (entity instanceof AssimilatingAerialFlyer) {
            ensureAssimilatingFlyerAerialNav(entity, state);
        }
        // Starting takes priority; stopping needs both a failed start check and shouldStopGliding,
        // so a mob between the two keeps its current mode.
        if (ChangedGlideFlightHelper.shouldGlideTowardTarget(entity, target)) {
            if (!state.gliding) {
                setGliding(entity, state, true);
            }
            refreshGlideMoveTarget(entity, state, target);
            // handleWildGlideTravel re-checks isWildGliding and the target's m_6084_ before moving
            // the mob.
            handleWildGlideTravel(entity);
        } else if (state.gliding && ChangedGlideFlightHelper.shouldStopGliding(entity, target)) {
            setGliding(entity, state, false);
        }
    }

    public static boolean isWildGliding(ChangedEntity entity) {
        GlideNavState state = NAV_STATES.get(entity);
        // True only with an entry whose gliding flag is set while canGlideAsWildMob still holds;
        // handleWildGlideTravel uses it as its gate.
        return state != null && state.gliding && ChangedGlideFlightHelper.canGlideAsWildMob(entity);
    }

    private static void refreshGlideMoveTarget(ChangedEntity entity, GlideNavState state, LivingEntity target) {
        Vec3 aim = glideAimPoint(entity, target);
        // The move control gets the aim every tick at the glide speed, but the flying path is
        // requested only when f_19797_ is a multiple of 5, for example ticks 0, 5 and 10, at speed
        // 1.0.
        state.glideMoveControl.m_6849_(aim.f_82479_, aim.f_82480_, aim.f_82481_, getGlideFlyingSpeed(entity));
        if (entity.f_19797_ % 5 == 0) {
            state.flying.m_26519_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.0);
        }
    }

    public static Vec3 glideAimPoint(ChangedEntity entity, LivingEntity target) {
        // The aim starts at the target's position, raised by 0.65 of m_20206_.
        Vec3 aim = new Vec3(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.65, target.m_20189_());
        // Close targets (m_20280_ below 16) and targets on narrow pillars get the exact aim;
        // others get a spread aim. Both results pass through clampGlideAimY.
        if (entity.m_20280_(target) < 16.0 || ChangedGlideFlightHelper.isTargetOnNarrowPillar(entity, target)) {
            return ChangedGlideFlightHelper.clampGlideAimY(entity, aim);
        }
        return ChangedGlideFlightHelper.clampGlideAimY(entity, spreadGlideAim(entity, aim));
    }

    /** Offsets the aim point horizontally onto a ring position chosen by entity id. */
    public static Vec3 spreadGlideAim(ChangedEntity entity, Vec3 aim) {
        // Example: id 13 gives 13 % 8 = 5, so the angle is 5π/4, and 13 % 4 = 1, so the ring is
        // 1.6, giving an offset of about (-1.13, 0, -1.13). Non-negative ids give rings from 1.25
        // to 2.3. A negative id gives a negative remainder, so id -1 gives a ring of 0.9.
        double angle = (entity.m_19879_() % 8) * (Math.PI / 4.0);
        double ring = 1.25 + (entity.m_19879_() % 4) * 0.35;
        return aim.m_82520_(Math.cos(angle) * ring, 0.0, Math.sin(angle) * ring);
    }

    public static void applyGlideTravel(ChangedEntity entity, LivingEntity target) {
        Vec3 aim = glideAimPoint(entity, target);
        moveTowardAim(entity, aim, target);
    }

    private static void moveTowardAim(ChangedEntity entity, Vec3 aim, LivingEntity target) {
        // Smooth-chase flyers hand all motion to SmoothGlideMotionHelper at speed 0.09 and skip
        // the stepping and rotation below.
        if (entity instanceof AssimilatingAerialFlyer aerial && aerial.usesSmoothGlideChase()) {
            SmoothGlideMotionHelper.applySmoothFlight(entity, aim, 0.09, target);
            return;
        }
        Vec3 delta = aim.m_82546_(entity.m_20182_());
        double distance = delta.m_82553_();
        // Within 0.2 blocks the mob's velocity is zeroed instead of stepping, but clearance is
        // still enforced.
        if (distance < 0.2) {
            entity.m_20256_(Vec3.f_82478_);
            ChangedGlideFlightHelper.enforceGlideClearance(entity, target);
            return;
        }

        double speed = getGlideMoveSpeed(entity);
        // The step length is capped at speed. With distance 2.0 and speed 0.25 the delta is scaled
        // by 0.125, giving a 0.25-long move. Below the speed the factor is capped at 1, so the mob
        // lands on the aim.
        Vec3 motion = delta.m_82490_(Math.min(speed / distance, 1.0));
        // The position changes directly through m_6478_ with MoverType.SELF; step-up and clearance
        // then adjust the result, in that order.
        entity.m_6478_(MoverType.SELF, motion);
        ChangedGlideFlightHelper.stepUpGlideObstacle(entity, target);
        ChangedGlideFlightHelper.enforceGlideClearance(entity, target);

        // Yaw is m_14136_ of z and x converted to degrees, minus 90. Pitch is taken from the
        // vertical delta against the horizontal length, wrapped by m_14177_ and clamped to ±60
        // degrees.
        float yaw = (float)(Mth.m_14136_(delta.f_82481_, delta.f_82479_) * (180.0F / (float) Math.PI)) - 90.0F;
        entity.m_146922_(yaw);
        double horizontal = Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_);
        float pitch = (float)(-(Mth.m_14136_(delta.f_82480_, horizontal) * (180.0F / (float) Math.PI)));
        pitch = Mth.m_14036_(Mth.m_14177_(pitch), -60.0F, 60.0F);
        entity.m_146926_(pitch);
        entity.m_267651_(false);
    }

    public static double getGlideMoveSpeed(ChangedEntity entity) {
        // Smooth-chase flyers use 0.09 and all others use 0.25; getGlideFlyingSpeed passes the
        // same value to the move control.
        if (entity instanceof AssimilatingAerialFlyer aerial && aerial.usesSmoothGlideChase()) {
            return 0.09;
        }
        return 0.25;
    }

    private static void ensureAssimilatingFlyerAerialNav(ChangedEntity entity, GlideNavState state) {
        // Sets m_20242_ and Changed flag 0 to true, then installs the shared flying navigation and
        // glide control from the state.
        entity.m_20242_(true);
        entity.setChangedEntityFlag(0, true);
        MobMoveControlAccessor moveAccessor = (MobMoveControlAccessor) entity;
        ((MobNavigationAccessor) entity).furmutage$setNavigation(state.flying);
        moveAccessor.furmutage$setMoveControl(state.glideMoveControl);
    }

    private static void setGliding(ChangedEntity entity, GlideNavState state, boolean gliding) {
        state.gliding = gliding;
        // Aerial flyers stay airborne even when gliding stops; other mobs leave flight mode with
        // it.
        boolean keepFlying = gliding || entity instanceof AssimilatingAerialFlyer;
        entity.m_20242_(keepFlying);
        entity.setChangedEntityFlag(0, keepFlying);

        MobMoveControlAccessor moveAccessor = (MobMoveControlAccessor) entity;
        // On stop, aerial flyers keep aerial navigation and have all velocity axes scaled by 0.85.
        if (entity instanceof AssimilatingAerialFlyer) {
            ensureAssimilatingFlyerAerialNav(entity, state);
            if (!gliding) {
                entity.m_20256_(entity.m_20184_().m_82542_(0.85, 0.85, 0.85));
            }
            return;
        }

        ((MobNavigationAccessor) entity).furmutage$setNavigation(gliding ? state.flying : state.ground);
        moveAccessor.furmutage$setMoveControl(gliding ? state.glideMoveControl : state.groundMoveControl);

        if (!gliding) {
            // Other mobs get their ground navigation and control back, and only vertical speed is
            // damped: (0.2, -0.5, 0.1) becomes (0.2, -0.3, 0.1).
            entity.m_20256_(entity.m_20184_().m_82542_(1.0, 0.6, 1.0));
        }
    }

    public static float getGlideFlyingSpeed(ChangedEntity entity) {
        return (float) getGlideMoveSpeed(entity);
    }

    /** Moves a wild-gliding mob toward its living target; returns whether glide travel was applied. */
    public static boolean handleWildGlideTravel(ChangedEntity entity) {
        if (!isWildGliding(entity)) {
            return false;
        }
        LivingEntity target = entity.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        applyGlideTravel(entity, target);
        return true;
    }
}
