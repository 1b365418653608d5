/*
 * Movement goal that keeps an adult mugling near its nearest fellow adult. When it starts, the
 * goal searches a box 12 blocks wide and 6 blocks tall on each side, and picks the closest other
 * non-baby mugling as leader. While running, it paths toward the leader and halts inside
 * stopDistance. It ends when the leader dies or the distance leaves the stop-to-start band.
 */
package net.syrero.furmutage.ai.mugling;

import java.util.EnumSet;
import java.util.List;

import net.syrero.furmutage.entity.custom.MuglingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class MuglingGroupGoal extends Goal {
    private final MuglingEntity mob;
    private MuglingEntity groupLeader;
    private int followTime;
    private final double speedModifier;
    private final float stopDistance;
    private final float startDistance;

    public MuglingGroupGoal(MuglingEntity mob, double speedModifier, float stopDistance, float startDistance) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        // Both distances are squared here because every comparison uses squared distances: a
        // stopDistance of 3 becomes 9.
        this.stopDistance = stopDistance * stopDistance;
        this.startDistance = startDistance * startDistance;
        // Claiming only the MOVE flag lets look and other non-movement goals run alongside this
        // one.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Baby muglings never follow, and babies are also skipped as leaders below.
        if (mob.m_6162_()) {
            return false;
        }

        List<MuglingEntity> list = mob.m_9236_().m_45976_(MuglingEntity.class, 
            mob.m_20191_().m_82377_(12.0D, 6.0D, 12.0D));
        MuglingEntity nearestMugling = null;
        double nearestDistance = Double.MAX_VALUE;

        for (MuglingEntity mugling : list) {
            if (mugling != mob && !mugling.m_6162_()) {
                double distance = mob.m_20280_(mugling);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearestMugling = mugling;
                }
            }
        }

        if (nearestMugling == null) {
            return false;
        }

        // Already close to the nearest mugling, so there is nothing to do; farther ones are not
        // considered.
        if (nearestDistance < stopDistance) {
            return false;
        }

        this.groupLeader = nearestMugling;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (groupLeader == null || !groupLeader.m_6084_()) {
            return false;
        }
        double distance = mob.m_20280_(groupLeader);
        // The goal keeps running only while the leader is between stopDistance and startDistance,
        // inclusive on both ends.
        return distance >= stopDistance && distance <= startDistance;
    }

    @Override
    public void m_8056_() {
        this.followTime = 0;
    }

    @Override
    public void m_8041_() {
        this.groupLeader = null;
    }

    @Override
    public void m_8037_() {
        if (groupLeader == null) return;

        ++followTime;

        // Navigation is stopped inside stopDistance instead of ending the goal, so the next tick
        // can resume following.
        if (mob.m_20280_(groupLeader) < stopDistance) {
            // Stop moving if close enough
            mob.m_21573_().m_26573_();
        } else {
            mob.m_21573_().m_5624_(groupLeader, speedModifier);
        }
    }
}
