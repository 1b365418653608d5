/*
 * Drives an idle flying patrol for a ChangedEntity: while the mob has no target, each tick
 * reasserts m_20242_ and flag 0 and steers toward a sky point through SmoothGlideMotionHelper.
 * Points are chosen around the mob's current position at a random altitude above the ground height
 * reported by ChangedGlideFlightHelper, then passed through its clampGlideAimY. The destination
 * field is shared by the start check and the tick, and it is cleared when the goal stops.
 */
package net.syrero.furmutage.ai;

import java.util.EnumSet;

import net.syrero.furmutage.util.ChangedGlideFlightHelper;
import net.syrero.furmutage.util.SmoothGlideMotionHelper;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Idle sky patrol: while the mob has no target it keeps flying and glides between random points
 * picked at a random altitude above the ground.
 */
public class MilkPuddingFlyerScoutGoal extends Goal {
    private final ChangedEntity mob;
    private final double minAltitude;
    private final double maxAltitude;
    /**
     * Current glide point; null means none is held yet or the last pick failed, so the next check
     * or tick picks again.
     */
    private Vec3 destination;

    public MilkPuddingFlyerScoutGoal(ChangedEntity mob, double minAltitude, double maxAltitude) {
        this.mob = mob;
        this.minAltitude = minAltitude;
        this.maxAltitude = maxAltitude;
        this.m_7021_(EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        if (mob.m_5448_() != null)
            return false;
        // Picks lazily, so a destination kept from an earlier check is reused, and a failed pick
        // keeps the goal from starting.
        if (destination == null)
            destination = pickSkyPosition(mob.m_217043_());
        return destination != null;
    }

    public boolean m_8045_() {
        if (!mob.m_6084_() || mob.m_5448_() != null)
            return false;
        return true;
    }

    public void m_8056_() {
        mob.m_20242_(true);
        mob.setChangedEntityFlag(0, true);
    }

    public void m_8041_() {
        destination = null;
        mob.m_20242_(true);
        mob.setChangedEntityFlag(0, true);
    }

    public void m_8037_() {
        mob.m_20242_(true);
        mob.setChangedEntityFlag(0, true);
        // Re-picks when no point is held or the mob is near the current one (measure below 16); if
        // every attempt fails, this tick does nothing and the next tick retries.
        if (destination == null || mob.m_20182_().m_82557_(destination) < 16) {
            destination = pickSkyPosition(mob.m_217043_());
            if (destination == null)
                return;
        }
        SmoothGlideMotionHelper.applySmoothFlight(mob, destination, 0.07, null);
    }

    private Vec3 pickSkyPosition(RandomSource random) {
        double cx = mob.m_20185_();
        double cy = mob.m_20186_();
        double cz = mob.m_20189_();
        for (int attempt = 0; attempt < 12; attempt++) {
            double angle = random.m_188500_() * Math.PI * 2;
            // The horizontal distance ranges from 10 to 28 blocks; for example, a random value of
            // 0.5 gives 19.
            double dist = 10 + random.m_188500_() * 18;
            double tx = cx + Math.cos(angle) * dist;
            double tz = cz + Math.sin(angle) * dist;
            double ground = ChangedGlideFlightHelper.groundSurfaceY(mob, tx, tz, cy);
            double altitude = minAltitude + random.m_188500_() * (maxAltitude - minAltitude);
            double ty = ground + altitude;
            // Rejects points more than 8 above or below the mob: with ground 64 and altitude 10,
            // ty is 74, so a mob at 62 (12 away) skips this attempt.
            if (Math.abs(ty - cy) > 8.0D)
                continue;
            Vec3 candidate = new Vec3(tx, ty, tz);
            // Skips the point when the mob's box, moved by the offset from the mob to the
            // candidate, fails the m_45756_ check.
            if (!mob.m_9236_().m_45756_(mob, mob.m_20191_().m_82383_(candidate.m_82546_(mob.m_20182_()))))
                continue;
            return ChangedGlideFlightHelper.clampGlideAimY(mob, candidate);
        }
        // Null after 12 rejected attempts, which both callers treat as having no destination.
        return null;
    }
}
