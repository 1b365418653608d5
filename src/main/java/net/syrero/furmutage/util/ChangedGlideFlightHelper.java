/*
 * Keeps gliding Changed mobs that are not player-controlled clear of the ground and of fluids
 * while they glide. canGlideAsWildMob, shouldGlideTowardTarget and shouldStopGliding decide
 * whether gliding applies. minGlideFeetYAlongPath samples groundSurfaceY rays along the path to
 * the target, or to a point ahead. enforceGlideClearance, stepUpGlideObstacle and clampGlideAimY
 * turn that height into a small upward move or a raised aim point, and fluids add a higher floor
 * plus an upward push while submerged. No state is kept between calls, so a large gap closes only
 * over repeated calls.
 */
package net.syrero.furmutage.util;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.Nullable;

/**
 * Shared ground and fluid clearance logic for gliding wild Changed mobs.
 */
public final class ChangedGlideFlightHelper {
    /**
     * Horizontal distance sampled for ground ahead; it is also the distance of the ahead point
     * used when no target is given.
     */
    private static final double PILLAR_LOOKAHEAD = 1.25;
    /** Only auto-step obstacles at or below this Y delta. */
    private static final double MAX_AUTO_STEP = 1.25;
    private static final double MIN_Y_DELTA = 1.0;
    private static final double MIN_HORIZONTAL_GLIDE_RANGE = 3.0;
    /**
     * Largest rise per call in liftTowardFeetY, replaced by SPRINT_LIFT_PER_TICK when
     * entity.m_20142_() is true; escapeSubmergedFluids scales both by 1.5.
     */
    private static final double LIFT_PER_TICK = 0.17;
    private static final double SPRINT_LIFT_PER_TICK = 0.22;
    /** Feet must rise at least this far above fluid surface when in liquid. */
    private static final double FLUID_CLEARANCE = 1.5;

    private ChangedGlideFlightHelper() {
    }

    /**
     * Entities with an underlying player are excluded, so only autonomous mobs glide; otherwise
     * the variant's canGlide flag decides, and a null variant counts as unable.
     */
    public static boolean canGlideAsWildMob(ChangedEntity entity) {
        if (entity.getUnderlyingPlayer() != null) {
            return false;
        }
        TransfurVariant<?> variant = entity.getSelfVariant();
        return variant != null && variant.canGlide;
    }

    public static boolean shouldGlideTowardTarget(ChangedEntity entity, @Nullable LivingEntity target) {
        if (!canGlideAsWildMob(entity)) {
            return false;
        }
        return target != null && target.m_6084_();
    }

    /**
     * Casts a ray between the two entities' m_146892_ points against block collision shapes and
     * ignores fluids, so water never blocks sight but any colliding block does.
     */
    public static boolean isLineOfSightBlocked(ChangedEntity entity, LivingEntity target) {
        Vec3 from = entity.m_146892_();
        Vec3 to = target.m_146892_();
        HitResult hit = entity.m_9236_().m_45547_(new ClipContext(
                from,
                to,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                entity));
        return hit.m_6662_() == HitResult.Type.BLOCK;
    }

    public static boolean shouldStopGliding(ChangedEntity entity, @Nullable LivingEntity target) {
        return target == null || !target.m_6084_();
    }

    /**
     * Checks the block 0.2 below the target's position, so a target on a block's top face finds
     * that block. It is a pillar when that block is solid and at most one of its four offset
     * positions is: a lone column scores 0 and the end of a one-wide bridge 1, while the middle of
     * a bridge scores 2 and returns false.
     */
    public static boolean isTargetOnNarrowPillar(ChangedEntity entity, LivingEntity target) {
        BlockPos supportPos = BlockPos.m_274561_(
                target.m_20185_(),
                target.m_20186_() - 0.2,
                target.m_20189_());
        Level level = entity.m_9236_();
        if (!isSolidSupport(level, supportPos)) {
            return false;
        }

        int adjacentSupports = 0;
        if (isSolidSupport(level, supportPos.m_122012_())) {
            adjacentSupports++;
        }
        if (isSolidSupport(level, supportPos.m_122019_())) {
            adjacentSupports++;
        }
        if (isSolidSupport(level, supportPos.m_122029_())) {
            adjacentSupports++;
        }
        if (isSolidSupport(level, supportPos.m_122024_())) {
            adjacentSupports++;
        }
        return adjacentSupports <= 1;
    }

    /**
     * Solid means the shape the state returns for this position is not empty, so partial blocks
     * count too.
     */
    private static boolean isSolidSupport(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return !state.m_60812_(level, pos).m_83281_();
    }

    /** Top of the first solid block straight down at (x, z), or world bottom if none. */
    public static double groundSurfaceY(ChangedEntity entity, double x, double z, double sampleY) {
        // The ray runs from 2.0 above sampleY down to the level's lowest Y and ignores fluids, so
        // the first colliding surface hit on the way down gives the Y and a lake bed counts as
        // ground.
        HitResult hit = entity.m_9236_().m_45547_(new ClipContext(
                new Vec3(x, sampleY + 2.0, z),
                new Vec3(x, entity.m_9236_().m_141937_(), z),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                entity));
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            return hit.m_82450_().f_82480_;
        }
        return entity.m_9236_().m_141937_();
    }

    /**
     * Returns groundSurfaceY unchanged; minGlideFeetYAlongPath reads every sample through this
     * method.
     */
    public static double minGlideFeetY(ChangedEntity entity, double x, double z, double sampleY) {
        return groundSurfaceY(entity, x, z, sampleY);
    }

    /** Lowest safe feet Y along a horizontal path, sampled up to the lookahead distance. */
    public static double minGlideFeetYAlongPath(ChangedEntity entity, Vec3 from, Vec3 to, double lookahead) {
        // The start position is sampled at its own Y; later samples use sampleHeight instead.
        double minY = minGlideFeetY(entity, from.f_82479_, from.f_82481_, from.f_82480_);
        double dx = to.f_82479_ - from.f_82479_;
        double dz = to.f_82481_ - from.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Below 0.05 blocks of horizontal distance only the start sample is used, which avoids
        // dividing by a near-zero length.
        if (horizontal < 0.05) {
            return minY;
        }

        double step = 0.25;
        // Samples every 0.25 blocks up to the shorter of lookahead and the real distance, keeping
        // the highest ground seen. Example: from (0,64,0) to (3,64,4) with lookahead 1.25 gives
        // horizontal 5 and distance 1.25, so there are five samples at t 0.05 to 0.25, ending at
        // (0.75,1.0), each ray starting at 64+1.25+2.0=67.25.
        double distance = Math.min(lookahead, horizontal);
        double sampleHeight = Math.max(from.f_82480_, to.f_82480_) + 1.25;
        // The 0.0001 slack keeps the final sample at distance when repeated 0.25 additions land a
        // hair above it.
        for (double traveled = step; traveled <= distance + 0.0001; traveled += step) {
            double t = traveled / horizontal;
            double sx = from.f_82479_ + dx * t;
            double sz = from.f_82481_ + dz * t;
            minY = Math.max(minY, minGlideFeetY(entity, sx, sz, sampleHeight));
        }
        return minY;
    }

    /**
     * Only raises the aim and never moves it sideways: an aim at Y 60 over path ground topping out
     * at 63 becomes Y 63, while an aim at Y 70 is returned as the same object.
     */
    public static Vec3 clampGlideAimY(ChangedEntity entity, Vec3 aim) {
        double minY = minGlideFeetYAlongPath(entity, entity.m_20182_(), aim, PILLAR_LOOKAHEAD);
        return aim.f_82480_ < minY ? new Vec3(aim.f_82479_, minY, aim.f_82481_) : aim;
    }

    public static void enforceGlideClearance(ChangedEntity entity) {
        enforceGlideClearance(entity, null);
    }

    public static void enforceGlideClearance(ChangedEntity entity, @Nullable LivingEntity target) {
        // Without a target, the probe point lies 1.25 along the entity's m_20154_() vector from
        // its position.
        Vec3 ahead = target != null ? target.m_20182_() : entity.m_20182_().m_82549_(entity.m_20154_().m_82490_(PILLAR_LOOKAHEAD));
        double minY = minGlideFeetYAlongPath(entity, entity.m_20182_(), ahead, PILLAR_LOOKAHEAD);
        // The fluid floor starts from the entity's own Y, so combining with it never puts minY
        // below the current height.
        minY = Math.max(minY, minFluidClearanceY(entity, entity.m_20182_(), ahead));
        // The ground and fluid lift comes before the submerged push, so a mob in water can rise by
        // both amounts in one call.
        liftTowardFeetY(entity, minY);
        escapeSubmergedFluids(entity);
    }

    /**
     * Upward-only impulse when in water/lava so gliders surface instead of drowning on the bottom.
     */
    public static void escapeSubmergedFluids(ChangedEntity entity) {
        if (!canGlideAsWildMob(entity)) {
            return;
        }
        // Runs when either fluid check passes: isStandingInFluid or the entity's own m_20077_().
        if (!isStandingInFluid(entity) && !entity.m_20077_()) {
            return;
        }
        entity.m_20095_();
        // Gives 0.255, or 0.33 when m_20142_() is true; both stay below the FLUID_CLEARANCE cap of
        // 1.5.
        double lift = Math.min(entity.m_20142_() ? SPRINT_LIFT_PER_TICK * 1.5 : LIFT_PER_TICK * 1.5, FLUID_CLEARANCE);
        entity.m_6478_(MoverType.SELF, new Vec3(0.0, lift, 0.0));
        Vec3 motion = entity.m_20184_();
        // Downward velocity is zeroed and horizontal motion kept, so the next movement step does
        // not undo the push; upward velocity is left alone.
        if (motion.f_82480_ < 0.0) {
            entity.m_20334_(motion.f_82479_, 0.0, motion.f_82481_);
        }
    }

    private static double minFluidClearanceY(ChangedEntity entity, Vec3 from, Vec3 to) {
        double minY = entity.m_20186_();
        minY = Math.max(minY, fluidSurfaceClearanceY(entity, from));
        minY = Math.max(minY, fluidSurfaceClearanceY(entity, to));
        return minY;
    }

    /**
     * Checks the block at the position's Y minus 0.15 and the blocks directly above and below it.
     * Each non-empty fluid raises the floor to its block Y plus its m_76155_ height plus 1.5; for
     * example, a fluid at Y 62 reporting 0.9 gives 64.4. With no fluid, the entity's own Y is
     * returned rather than pos's.
     */
    private static double fluidSurfaceClearanceY(ChangedEntity entity, Vec3 pos) {
        Level level = entity.m_9236_();
        BlockPos feet = BlockPos.m_274561_(pos.f_82479_, pos.f_82480_ - 0.15, pos.f_82481_);
        double clearance = entity.m_20186_();
        for (int dy = -1; dy <= 1; dy++) {
            BlockPos sample = feet.m_7918_(0, dy, 0);
            FluidState fluid = level.m_6425_(sample);
            if (fluid.m_76178_()) {
                continue;
            }
            clearance = Math.max(clearance, sample.m_123342_() + fluid.m_76155_(level, sample) + FLUID_CLEARANCE);
        }
        return clearance;
    }

    private static boolean isStandingInFluid(ChangedEntity entity) {
        // Counts as in fluid if the eyes are in either Forge fluid type, or if the fluid at the
        // entity's block position carries either checked tag, which catches fluid below eye level.
        if (entity.isEyeInFluidType(ForgeMod.WATER_TYPE.get()) || entity.isEyeInFluidType(ForgeMod.LAVA_TYPE.get())) {
            return true;
        }
        FluidState feet = entity.m_9236_().m_6425_(entity.m_20183_());
        return feet.m_205070_(FluidTags.f_13131_) || feet.m_205070_(FluidTags.f_13132_);
    }

    /** Small ground steps only; does not lift toward target for walls or cliffs. */
    public static void stepUpGlideObstacle(ChangedEntity entity, @Nullable LivingEntity target) {
        // Acts only while the entity's f_19862_ flag is set.
        if (!entity.f_19862_) {
            return;
        }
        Vec3 ahead = target != null ? target.m_20182_() : entity.m_20182_().m_82549_(entity.m_20154_().m_82490_(PILLAR_LOOKAHEAD));
        double minY = minGlideFeetYAlongPath(entity, entity.m_20182_(), ahead, PILLAR_LOOKAHEAD);
        // Steps only when the needed rise is at most 1.25: a gap of 1.0 is climbed at up to 0.17
        // per call, while a gap of 2.0 is ignored.
        if (minY - entity.m_20186_() <= MAX_AUTO_STEP) {
            liftTowardFeetY(entity, minY);
        }
    }

    /**
     * Moves straight up with MoverType.SELF by the smaller of the remaining gap and the per-call
     * rate, so it never overshoots minY; a gap of 0.1 lifts exactly 0.1, and nothing happens at or
     * above minY.
     */
    private static void liftTowardFeetY(ChangedEntity entity, double minY) {
        double gap = minY - entity.m_20186_();
        if (gap <= 0.0) {
            return;
        }
        double lift = Math.min(gap, entity.m_20142_() ? SPRINT_LIFT_PER_TICK : LIFT_PER_TICK);
        entity.m_6478_(MoverType.SELF, new Vec3(0.0, lift, 0.0));
        Vec3 motion = entity.m_20184_();
        // As in escapeSubmergedFluids, falling velocity is cleared so the lift is not cancelled by
        // the existing downward motion.
        if (motion.f_82480_ < 0.0) {
            entity.m_20334_(motion.f_82479_, 0.0, motion.f_82481_);
        }
    }
}
