/*
 * Static helpers that switch a RogueExoskeletonEntity between ground and water pathfinding and
 * between swimming and standing poses. updateSwimming works only on the server. It raises the step
 * height in water and builds both navigations once. It picks water navigation only when the entity
 * has effective AI and its standing box fits in water, then sets the pose. canFitInWater and
 * isAirAtEyesWhenStanding scan the blocks under the standing hitbox, shrunk by 0.05 on each side.
 */
package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.entity.custom.RogueExoskeletonEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class RogueExoskeletonAquaticHelper {
    private static final float WATER_STEP_HEIGHT = 1.05F;

    private RogueExoskeletonAquaticHelper() {}

    /**
     * A non-null ground navigation is taken to mean that both exist, so they are built once per
     * entity.
     */
    public static void ensureNavigations(RogueExoskeletonEntity entity, Level level) {
        if(entity.getGroundNavigation() != null) {
            return;
        }
        GroundPathNavigation ground = new GroundPathNavigation(entity, level);
        // These three flags apply to the ground navigation only; the water navigation keeps its
        // defaults.
        ground.m_7008_(true);
        ground.m_26477_(true);
        ground.m_148214_(true);

        WaterBoundPathNavigation water = new WaterBoundPathNavigation(entity, level);
        entity.setAquaticNavigations(ground, water);
    }

    public static void updateSwimming(RogueExoskeletonEntity entity, float baseStepHeight) {
        // Pose, step height and navigation change only on the server side.
        if(entity.m_9236_().m_5776_()) {
            return;
        }

        entity.m_274367_(entity.m_20069_() ? WATER_STEP_HEIGHT : baseStepHeight);

        // Touching water is not enough: the standing hitbox must also fit among water and air
        // blocks.
        boolean inWater = entity.m_20069_() && canFitInWater(entity, entity.m_20182_());
        ensureNavigations(entity, entity.m_9236_());

        if(entity.m_21515_() && inWater) {
            entity.selectNavigation(entity.getWaterNavigation(), true);
        } else {
            entity.selectNavigation(entity.getGroundNavigation(), false);
        }

        // With wantsToSurface returning false, this sets SWIMMING whenever inWater holds; out of
        // water the pose becomes STANDING.
        if(inWater && !(wantsToSurface(entity) && isAirAtEyesWhenStanding(entity, entity.m_20182_()))) {
            entity.m_20124_(Pose.SWIMMING);
        } else if(!inWater) {
            entity.m_20124_(Pose.STANDING);
        }
    }

    public static boolean wantsToSurface(RogueExoskeletonEntity entity) {
        return false;
    }

    public static boolean canFitInWater(RogueExoskeletonEntity entity, Vec3 pos) {
        // Only rows below the feet y plus the truncated standing height are tested: a height of
        // 1.8 at feet y 64 checks just row 64.
        float height = entity.m_6972_(Pose.STANDING).f_20378_;
        BlockPos blockPos = BlockPos.m_274446_(pos);
        AABB boundingBox = entity.m_6972_(Pose.STANDING).m_20393_(pos).m_82400_(-0.05D);

        for(BlockPos checkPos : BlockPos.m_121940_(
                BlockPos.m_274561_(boundingBox.f_82288_, boundingBox.f_82289_, boundingBox.f_82290_),
                BlockPos.m_274561_(boundingBox.f_82291_, boundingBox.f_82292_, boundingBox.f_82293_))) {
            if(checkPos.m_123342_() >= blockPos.m_123342_() + (int) height) {
                continue;
            }
            // Any cell holding neither water nor air fails the fit.
            if(!entity.m_9236_().m_6425_(checkPos).m_205070_(FluidTags.f_13131_)
                    && !entity.m_9236_().m_8055_(checkPos).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAirAtEyesWhenStanding(RogueExoskeletonEntity entity, Vec3 pos) {
        BlockPos blockPos = BlockPos.m_274446_(pos);
        AABB boundingBox = entity.m_6972_(Pose.STANDING).m_20393_(pos).m_82400_(-0.05D);

        for(BlockPos checkPos : BlockPos.m_121940_(
                BlockPos.m_274561_(boundingBox.f_82288_, boundingBox.f_82289_, boundingBox.f_82290_),
                BlockPos.m_274561_(boundingBox.f_82291_, boundingBox.f_82292_, boundingBox.f_82293_))) {
            // Water in any cell from the feet row upward returns false.
            if(checkPos.m_123342_() < blockPos.m_123342_()) {
                continue;
            }
            if(entity.m_9236_().m_6425_(checkPos).m_205070_(FluidTags.f_13131_)) {
                return false;
            }
        }
        return true;
    }
}
