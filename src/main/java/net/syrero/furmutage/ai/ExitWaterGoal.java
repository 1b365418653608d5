/*
 * Moves a mob out of water toward land. m_8036_ requires m_20069_, and it also requires no target
 * from m_5448_ unless evenWithTarget is set. It then asks LandRandomPos for a spot and stores that
 * spot in the wanted fields. m_8056_ sends m_21573_ toward the stored spot at speed 1.0. The goal
 * continues while m_20069_ holds and m_26571_ is false, and m_8041_ calls m_26573_ on the same
 * navigation.
 */
package net.syrero.furmutage.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * Walks the mob out of water to a random nearby land position. With evenWithTarget false it only
 * does so while the mob has no target.
 */
public class ExitWaterGoal extends Goal {
    private final PathfinderMob mob;
    private final boolean evenWithTarget;
    private double wantedX;
    private double wantedY;
    private double wantedZ;

    public ExitWaterGoal(PathfinderMob mob, boolean evenWithTarget) {
        this.mob = mob;
        this.evenWithTarget = evenWithTarget;
        // Holding only the MOVE flag lets this goal run alongside goals that use other flags, but
        // not alongside other MOVE goals.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!this.mob.m_20069_()) {
            return false;
        }
        if (!this.evenWithTarget && this.mob.m_5448_() != null) {
            return false;
        }
        // A null result means no spot was found, so the goal does not start on this check.
        Vec3 land = LandRandomPos.m_148488_(this.mob, 10, 7);
        if (land == null) {
            return false;
        }
        // The spot is kept in fields because the path is only requested later, in m_8056_.
        this.wantedX = land.f_82479_;
        this.wantedY = land.f_82480_;
        this.wantedZ = land.f_82481_;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return this.mob.m_20069_() && !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().m_26519_(this.wantedX, this.wantedY, this.wantedZ, 1.0D);
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }
}
