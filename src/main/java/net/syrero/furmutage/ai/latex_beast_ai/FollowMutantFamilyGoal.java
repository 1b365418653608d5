/*
 * Moves the mob toward the family leader that MutantFamilyCompanionHelper resolves within
 * MAX_LEADER_RANGE, and only while m_5448_() returns null. m_8036_ starts only when the leader is
 * beyond START_FOLLOW_DISTANCE. m_8045_ continues until the leader is within STOP_FOLLOW_DISTANCE
 * or past MAX_LEADER_RANGE, and resolves the leader again if the cached one is gone or elsewhere.
 * m_8037_ faces the leader and re-paths on a countdown.
 */
package net.syrero.furmutage.ai.latex_beast_ai;

import java.util.EnumSet;

import net.syrero.furmutage.util.MutantFamilyCompanionHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

/**
 * AI Goal: Follow the mutant family leader. Only runs when there is no attack target.
 * The leader is resolved via MutantFamilyCompanionHelper.
 */
public class FollowMutantFamilyGoal extends Goal {
	private static final double MAX_LEADER_RANGE = 40.0;
	private static final double START_FOLLOW_DISTANCE = 7.0;
	/**
	 * Starting at 7.0 but stopping at 2.5 gives a dead band. A mob that starts at 8 keeps
	 * following down to 2.5, so it does not flicker around one threshold.
	 */
	private static final double STOP_FOLLOW_DISTANCE = 2.5;
	private static final double CATCH_UP_DISTANCE = 16.0;

	private static final double WALK_SPEED = 0.40;
	private static final double CATCH_UP_SPEED = 0.52;
	private static final double MAX_CATCH_UP_SPEED = 0.60;

	private final PathfinderMob mob;
	private LivingEntity leader;
	private int timeToRecalcPath;

	public FollowMutantFamilyGoal(PathfinderMob mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		// No attack target
		if (mob.m_5448_() != null) return false;

		leader = resolveFollowLeader();
		if (leader == null) return false;

		double distSq = mob.m_20280_(leader);
		return distSq > START_FOLLOW_DISTANCE * START_FOLLOW_DISTANCE;
	}

	@Override
	public boolean m_8045_() {
		if (mob.m_5448_() != null) return false;

		if (leader == null || !leader.m_6084_() || leader.m_9236_() != mob.m_9236_()) {
			leader = resolveFollowLeader();
		}
		if (leader == null) return false;

		double distSq = mob.m_20280_(leader);
		if (distSq > MAX_LEADER_RANGE * MAX_LEADER_RANGE) return false;
		return distSq > STOP_FOLLOW_DISTANCE * STOP_FOLLOW_DISTANCE;
	}

	@Override
	public void m_8056_() {
		this.timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		this.leader = null;
		this.mob.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		if (leader == null) return;

		mob.m_21563_().m_24960_(leader, 10.0f, mob.m_8132_());

		// The pre-decrement takes the 0 set in m_8056_ to -1, so the first call paths at once.
		// Later paths wait for the m_183277_(15) delay.
		if (--this.timeToRecalcPath > 0) return;
		this.timeToRecalcPath = this.m_183277_(15);

		if (!mob.m_21523_() && !mob.m_20159_()) {
			double dist = Math.sqrt(mob.m_20280_(leader));
			double speed = WALK_SPEED;

			// Speed follows the true distance: 10 gives 0.40, 20 gives 0.52 and 30 gives 0.60.
			if (dist > CATCH_UP_DISTANCE) speed = CATCH_UP_SPEED;
			if (dist > 28.0) speed = MAX_CATCH_UP_SPEED;

			mob.m_21573_().m_5624_(leader, speed);
		}
	}

	@Nullable
	private LivingEntity resolveFollowLeader() {
		LivingEntity resolved = MutantFamilyCompanionHelper.resolveLeader(mob, MAX_LEADER_RANGE);
		return resolved != null ? MutantFamilyCompanionHelper.followTargetFor(resolved) : null;
	}
}
