/*
 * Runs a flying boss drone's combat AI on the server as a repeating cycle. The cycle goes from a
 * delay phase (chase the target and fire gunk bursts), to a moving phase (fly to a corner point
 * above the target's last known position), to an attacking phase (bullets, a summon or pipe
 * bombs), and back to delay. Each tick picks a target, refreshes its last known position and
 * dispatches on the phase. All timers are fields shared by the phase methods and are reset only by
 * resetCombatState, beginAttackCycle and enterDelayPhase. At low health every duration passed
 * through scaledPhaseTicks is halved. The boss bar follows health and the players added to it, and
 * successful melee hits during the delay phase queue an upward lift.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.THUDRSCI_drone_ai.DroneMoveControl;
import net.syrero.furmutage.config.LatexTeamConfig;
import net.syrero.furmutage.entity.projectiles.THUDRSCIBreachingPipeBombProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIDroneBulletProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIPipeBombProjectile;
import net.syrero.furmutage.entity.projectiles.WhiteLatexGunkSpitProjectile;
import net.syrero.furmutage.event.LatexTeamEvents;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class THUDRSCIDroneBossEntity extends THUDRSCIDroneEntity {

    /**
     * Chosen by attackForCorner from the corner index modulo 3. With four corners visited in turn
     * this gives SUMMON_PUDDING, RAPID_FIRE_LKP, PIPE_BOMB_SCATTER, SUMMON_PUDDING, then repeats
     * from the first corner.
     */
    private enum TacticalAttack { SUMMON_PUDDING, RAPID_FIRE_LKP, PIPE_BOMB_SCATTER }

    /**
     * DELAY moves to MOVING in beginAttackCycle. MOVING moves to ATTACKING when the point is
     * reached or travel times out. ATTACKING returns to DELAY through enterDelayPhase. A pipe-bomb
     * cycle may also drop from MOVING straight to DELAY if its tactical cap runs out.
     */
    private enum BossPhase { MOVING, ATTACKING, DELAY }

    /**
     * Each entry is an {x, z} block offset added to the snapshotted target position, used in array
     * order by cornerIndex.
     */
    private static final int[][] TACTICAL_CORNER_OFFSETS = {
            {-7, -2}, {7, -2}, {-7, 2}, {7, 2}
    };

    /**
     * With the 250 max health set in createBossAttributes, enrage starts at 87.5 health or less.
     */
    private static final float ENRAGED_HEALTH_FRACTION = 0.35F;
    /**
     * Length of the delay phase; enraged it becomes 100 ticks.
     */
    private static final int ATTACK_DELAY_TICKS = 200;
    /**
     * Counted only while no gunk burst is running, so bursts start this many ticks after the
     * previous one ended (50 when enraged).
     */
    private static final int DELAY_GUNK_INTERVAL_TICKS = 100;
    private static final int DELAY_GUNK_SHOT_INTERVAL_TICKS = 12;
    private static final double DELAY_MOVE_SPEED = 0.5;
    /**
     * After this many moving ticks the boss is teleported onto its point even if it has not
     * arrived.
     */
    private static final int MAX_TRAVEL_TICKS = 100;
    /**
     * Only the pipe-bomb attack ends on this cap; the two rapid-fire attacks end on
     * RAPID_FIRE_DURATION_TICKS instead.
     */
    private static final int TACTICAL_PHASE_DURATION_TICKS = 200;
    private static final int RAPID_FIRE_DURATION_TICKS = 300;
    private static final double TACTICAL_HORIZONTAL_REACH = 1.5;
    /**
     * Squared to 2.25 so hasReachedTacticalPosition compares squared distances without a square
     * root.
     */
    private static final double TACTICAL_HORIZONTAL_REACH_SQ =
            TACTICAL_HORIZONTAL_REACH * TACTICAL_HORIZONTAL_REACH;
    /**
     * Also the dead band of enforceTacticalAltitude: height errors up to this size are left alone.
     */
    private static final double TACTICAL_VERTICAL_REACH = 0.75;
    private static final double TACTICAL_MOVE_SPEED = 0.8;

    /** Target height above the target's last known position when in the tactical phase. */
    private static final double TACTICAL_HEIGHT_ABOVE_GROUND = 4.0;

    /** How much the boss rises per melee hit taken during the delay phase. */
    private static final double DELAY_MELEE_RISE_PER_HIT = 2.0;
    /** Maximum total height gain from melee hits during a delay phase. */
    private static final double DELAY_MELEE_RISE_MAX = 8.0;
    /** Blocks per tick the boss lifts toward the pending target. */
    private static final double DELAY_MELEE_RISE_SPEED = 0.06;

    /**
     * Fire, then five ticks of countdown, so one bullet leaves every 6 ticks: 50 bullets over a
     * full 300-tick rapid-fire window.
     */
    private static final int BULLET_COOLDOWN_TICKS = 5;
    private static final float BOSS_RAPID_FIRE_BULLET_SPEED = 0.6F;
    private static final float BOSS_RAPID_FIRE_BULLET_INACCURACY = 3.0F;
    private static final int PIPE_BOMB_SCATTER_COUNT = 4;
    private static final int THUDRSCI_PIPE_BOMB_VOLLEY_COUNT = 4;
    /**
     * randomRapidFireTHUDRSCISkyBombCount returns MIN + nextInt(MAX - MIN + 1), so 1 or 2 bombs
     * with these values.
     */
    private static final int RAPID_FIRE_THUDRSCI_SKY_BOMB_MIN = 1;
    private static final int RAPID_FIRE_THUDRSCI_SKY_BOMB_MAX = 2;
    /**
     * Horizontal direction components fall in ±0.3375 before normalizing.
     */
    private static final double PIPE_BOMB_SCATTER_SPREAD = 0.675;
    private static final double SKY_PIPE_BOMB_SCATTER_RADIUS = 6.0;
    /**
     * Bombs land in a disc of this radius around the drone's position when thrown.
     */
    private static final double THUDRSCI_SKY_PIPE_BOMB_SCATTER_RADIUS = 9.0;
    /**
     * Launch speed ranges from 0.494 to 0.624 with the random part added.
     */
    private static final float PIPE_BOMB_SCATTER_VELOCITY_BASE = 0.494F;
    private static final float PIPE_BOMB_SCATTER_VELOCITY_RANDOM = 0.13F;
    private static final float PIPE_BOMB_SCATTER_INACCURACY = 3.25F;

    /**
     * Progress is set every server tick to current health divided by max health.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.m_237115_("entity.furmutage.THUDRSCI_drone_boss"),
            BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Starts in DELAY with combatActive false, so the first engagement primes the delay timer in
     * the tick method.
     */
    private BossPhase phase = BossPhase.DELAY;
    private TacticalAttack currentAttack = TacticalAttack.SUMMON_PUDDING;
    /**
     * Not cleared by resetCombatState, so the corner and attack rotation carries over from one
     * fight to the next.
     */
    private int cornerIndex;
    private int phaseTimer;
    private int moveTimer;
    private int tacticalPhaseTimer;   // total ticks in MOVING+ATTACKING for the 200-tick cap
    private int bulletCooldown;
    private int rapidFireTimer;
    private int delayGunkTimer;       // ticks since the last white gunk burst ended
    private int delayGunkShotTimer;
    private int delayGunkShotsRemaining;
    private boolean delayGunkBurstActive;
    private boolean attackExecuted;
    private double delayMeleeRiseApplied;  // total upward lift from melee this delay
    /**
     * Applied lift climbs toward this pending amount at DELAY_MELEE_RISE_SPEED per tick; both are
     * cleared when a delay phase begins or combat resets.
     */
    private double delayMeleeRisePending;  // target lift amount queued

    /**
     * Null until a target has been found since the last reset; tickTacticalCombat does nothing
     * while it is null.
     */
    @Nullable
    private Vec3 lastKnownTargetPos;
    /**
     * Frozen at the start of each attack cycle, so the corner point and facing do not follow the
     * target while moving and attacking.
     */
    private Vec3 attackSnapshotLkp = Vec3.f_82478_;
    private Vec3 currentTacticalPos = Vec3.f_82478_;
    private boolean combatActive;

    /**
     * The type parameter is bounded by the parent drone type, so this boss shares the parent's
     * registration and defaults.
     */
    public THUDRSCIDroneBossEntity(EntityType<? extends THUDRSCIDroneEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 200;
    }

    @Override
    protected int pickDroneType() {
        return 0;
    }

    /**
     * The 35.0 given to Attributes.f_22277_ is read by findCombatTarget as both the search box
     * inflation and the squared-distance cap.
     */
    public static AttributeSupplier.Builder createBossAttributes() {
        return THUDRSCIDroneEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 250.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.22D);
    }

    @Override
    protected void m_8099_() {
        // Only one goal is registered; all combat behaviour is driven by hand from the tick
        // override instead of the goal system.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything after this runs only on the server level.
        if (this.m_9236_().f_46443_) return;

        bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

        LivingEntity target = findCombatTarget();
        // Losing every target fully resets the combat state, so the next target starts again from
        // a fresh delay.
        if (target == null) {
            this.m_6710_(null);
            resetCombatState();
            tickIdleHover();
            return;
        }

        this.m_6710_(target);
        updateLastKnownPosition(target);

        // Setting phaseTimer to the full delay makes the first delay tick reach 201 ≥ 200 and
        // start an attack cycle at once. First contact therefore skips the opening wait.
        if (!combatActive) {
            combatActive = true;
            phaseTimer = scaledPhaseTicks(ATTACK_DELAY_TICKS);
        }

        tickTacticalCombat();
    }

    /**
     * cornerIndex, currentAttack, bulletCooldown and rapidFireTimer are left alone here;
     * beginAttackCycle sets the last three before they are read again.
     */
    private void resetCombatState() {
        phase = BossPhase.DELAY;
        phaseTimer = 0;
        moveTimer = 0;
        tacticalPhaseTimer = 0;
        attackExecuted = false;
        lastKnownTargetPos = null;
        combatActive = false;
        delayGunkTimer = 0;
        delayGunkShotTimer = 0;
        delayGunkShotsRemaining = 0;
        delayGunkBurstActive = false;
        delayMeleeRiseApplied = 0.0;
        delayMeleeRisePending = 0.0;
    }

    /**
     * Updates only while the sensing check reports the target visible. Without sight it keeps the
     * old point, seeding it once so a new target never leaves it null.
     */
    private void updateLastKnownPosition(LivingEntity target) {
        if (this.m_21574_().m_148306_(target)) {
            lastKnownTargetPos = target.m_20182_();
        } else if (lastKnownTargetPos == null) {
            lastKnownTargetPos = target.m_20182_();
        }
    }

    private void tickTacticalCombat() {
        if (lastKnownTargetPos == null) return;
        switch (phase) {
            case DELAY -> tickDelayPhase();
            case MOVING -> tickMovingPhase();
            case ATTACKING -> tickAttackingPhase();
        }
    }

    /**
     * phaseTimer advances even when the target is dead or missing, so the delay always ends on
     * schedule.
     */
    private void tickDelayPhase() {
        phaseTimer++;

        LivingEntity target = this.m_5448_();
        if (target != null && target.m_6084_()) {
            // During a burst the boss stands still and shoots; between bursts it paths toward the
            // target at half speed and counts toward the next burst.
            if (delayGunkBurstActive) {
                tickDelayGunkBurst(target);
            } else {
                this.m_21563_().m_24960_(target, 30.0F, 30.0F);
                this.m_21573_().m_5624_(target, DELAY_MOVE_SPEED);

                delayGunkTimer++;
                int gunkInterval = scaledPhaseTicks(DELAY_GUNK_INTERVAL_TICKS);
                if (delayGunkTimer >= gunkInterval) {
                    beginDelayGunkBurst();
                }
            }
        }

        // Runs on every delay tick whether or not a target is alive, so queued melee lift still
        // completes.
        tickDelayMeleeRise();

        if (phaseTimer >= scaledPhaseTicks(ATTACK_DELAY_TICKS)) {
            beginAttackCycle();
        }
    }

    /**
     * Starting the shot timer at the interval makes the first shot fire on the very next burst
     * tick; later shots follow every 12 ticks.
     */
    private void beginDelayGunkBurst() {
        delayGunkBurstActive = true;
        delayGunkShotsRemaining = 3 + this.f_19796_.m_188503_(2); // 3-4 shots
        delayGunkShotTimer = DELAY_GUNK_SHOT_INTERVAL_TICKS;
        haltMovement();
    }

    private void tickDelayGunkBurst(LivingEntity target) {
        this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        haltMovement();

        delayGunkShotTimer++;
        if (delayGunkShotTimer < DELAY_GUNK_SHOT_INTERVAL_TICKS) return;
        delayGunkShotTimer = 0;

        // A shot without line of sight is skipped but still uses up a shot, so a burst always ends
        // after 3 or 4 intervals.
        if (this.m_21574_().m_148306_(target)) {
            fireWhiteLatexGunkAt(target);
        }
        delayGunkShotsRemaining--;

        if (delayGunkShotsRemaining <= 0) {
            delayGunkBurstActive = false;
            // Restarting the interval here means the gap to the next burst is counted from the end
            // of this burst.
            delayGunkTimer = 0;
        }
    }

    private void tickIdleHover() {
        haltMovement();
    }

    /**
     * Raises the boss by at most 0.06 blocks per tick until the applied lift reaches the pending
     * amount. For example, one hit queues 2.0, which takes 33 steps of 0.06 plus a final 0.02.
     */
    private void tickDelayMeleeRise() {
        if (delayMeleeRiseApplied >= delayMeleeRisePending) return;

        double step = Math.min(DELAY_MELEE_RISE_SPEED,
                delayMeleeRisePending - delayMeleeRiseApplied);
        delayMeleeRiseApplied += step;
        this.m_6034_(this.m_20185_(), this.m_20186_() + step, this.m_20189_());
        // Clear vertical velocity so the lift is driven only by the position step.
        this.m_20334_(this.m_20184_().f_82479_, 0.0, this.m_20184_().f_82481_);
    }

    private boolean isMeleeDamage(DamageSource source) {
        return source.m_276093_(DamageTypes.f_268464_)
                || source.m_276093_(DamageTypes.f_268566_);
    }

    private boolean isEnraged() {
        return this.m_21223_() <= this.m_21233_() * ENRAGED_HEALTH_FRACTION;
    }

    /**
     * Integer halving when enraged, e.g. 300 becomes 150; the floor of 1 keeps any base value of 1
     * or less from reaching 0 ticks.
     */
    private int scaledPhaseTicks(int baseTicks) {
        return isEnraged() ? Math.max(1, baseTicks / 2) : baseTicks;
    }

    /**
     * The corner and the attack both come from cornerIndex before it is advanced, so each corner
     * keeps a fixed attack.
     */
    private void beginAttackCycle() {
        attackSnapshotLkp = lastKnownTargetPos;

        int[] offset = TACTICAL_CORNER_OFFSETS[cornerIndex % TACTICAL_CORNER_OFFSETS.length];
        currentTacticalPos = buildTacticalPosition(attackSnapshotLkp, offset[0], offset[1]);
        currentAttack = attackForCorner(cornerIndex);

        cornerIndex = (cornerIndex + 1) % TACTICAL_CORNER_OFFSETS.length;
        phaseTimer = 0;
        moveTimer = 0;
        tacticalPhaseTimer = 0;
        attackExecuted = false;
        bulletCooldown = 0;
        rapidFireTimer = 0;
        phase = BossPhase.MOVING;
        // Navigation is stopped so path following does not compete with the move-control target
        // set in the moving phase.
        this.m_21573_().m_26573_();
    }

    private TacticalAttack attackForCorner(int corner) {
        // Corner 3 maps to 0 modulo 3, which is why the summon attack runs at both the first and
        // last corner.
        return switch (corner % 3) {
            case 0 -> TacticalAttack.SUMMON_PUDDING;
            case 1 -> TacticalAttack.RAPID_FIRE_LKP;
            default -> TacticalAttack.PIPE_BOMB_SCATTER;
        };
    }

    /**
     * Flies toward the hold point through the move control while enforceTacticalAltitude pins the
     * height.
     */
    private void tickMovingPhase() {
        moveTimer++;
        tacticalPhaseTimer++;
        holdTacticalPosition();
        enforceTacticalAltitude();
        facePosition(attackSnapshotLkp);

        // On arrival or timeout the boss is placed exactly on the point; the rapid-fire clock
        // restarts so its window counts only attacking ticks.
        if (hasReachedTacticalPosition() || moveTimer >= scaledPhaseTicks(MAX_TRAVEL_TICKS)) {
            snapToTacticalPosition();
            phase = BossPhase.ATTACKING;
            rapidFireTimer = 0;
        }

        // Runs after the switch to ATTACKING on the same tick, so a pipe-bomb cycle whose cap
        // expires then goes back to delay without throwing.
        if (currentAttack != TacticalAttack.RAPID_FIRE_LKP
                && currentAttack != TacticalAttack.SUMMON_PUDDING
                && tacticalPhaseTimer >= scaledPhaseTicks(TACTICAL_PHASE_DURATION_TICKS)) {
            enterDelayPhase();
        }
    }

    /**
     * Re-snapping every tick keeps the boss fixed on its hold point for the whole attack.
     */
    private void tickAttackingPhase() {
        snapToTacticalPosition();
        tacticalPhaseTimer++;
        LivingEntity target = this.m_5448_();

        switch (currentAttack) {
            case SUMMON_PUDDING -> {
                // The summon and the 1 or 2 sky bombs happen once per cycle; rapid fire then
                // continues each tick until its window ends.
                if (!attackExecuted) {
                    summonMilkPuddingAboveDrone();
                    fireTHUDRSCIPipeBombSkyVolley(randomRapidFireTHUDRSCISkyBombCount());
                    attackExecuted = true;
                    rapidFireTimer = 0;
                }
                tickRapidFireAtTarget(target);
            }
            case RAPID_FIRE_LKP -> {
                if (!attackExecuted) {
                    fireTHUDRSCIPipeBombSkyVolley(randomRapidFireTHUDRSCISkyBombCount());
                    attackExecuted = true;
                    rapidFireTimer = 0;
                }
                tickRapidFireAtTarget(target);
            }
            case PIPE_BOMB_SCATTER -> {
                facePosition(attackSnapshotLkp);
                // Both volleys go out on the first attacking tick. The boss then waits until the
                // combined moving and attacking count reaches the cap, e.g. 160 more ticks after a
                // 40-tick approach.
                if (!attackExecuted) {
                    firePipeBombSkyVolley();
                    fireTHUDRSCIPipeBombSkyVolley(THUDRSCI_PIPE_BOMB_VOLLEY_COUNT);
                    attackExecuted = true;
                }
            }
        }

        if (currentAttack == TacticalAttack.RAPID_FIRE_LKP
                || currentAttack == TacticalAttack.SUMMON_PUDDING) {
            if (rapidFireTimer >= scaledPhaseTicks(RAPID_FIRE_DURATION_TICKS)) {
                enterDelayPhase();
            }
        } else if (tacticalPhaseTimer >= scaledPhaseTicks(TACTICAL_PHASE_DURATION_TICKS)) {
            enterDelayPhase();
        }
    }

    /**
     * The window timer advances even with no live target, so the rapid-fire attack still ends;
     * without a target the boss keeps facing the snapshot point.
     */
    private void tickRapidFireAtTarget(@Nullable LivingEntity target) {
        rapidFireTimer++;
        if (target != null && target.m_6084_()) {
            this.m_21563_().m_24960_(target, 30.0F, 30.0F);
            if (bulletCooldown > 0) {
                bulletCooldown--;
            } else {
                fireDroneBulletDirectlyAt(target.m_146892_());
                bulletCooldown = BULLET_COOLDOWN_TICKS;
            }
        } else {
            facePosition(attackSnapshotLkp);
        }
    }

    private int randomRapidFireTHUDRSCISkyBombCount() {
        return RAPID_FIRE_THUDRSCI_SKY_BOMB_MIN
                + f_19796_.m_188503_(RAPID_FIRE_THUDRSCI_SKY_BOMB_MAX - RAPID_FIRE_THUDRSCI_SKY_BOMB_MIN + 1);
    }

    /**
     * combatActive and the last known position survive, so the next delay continues the same
     * fight. Any lift still pending from the previous delay is dropped.
     */
    private void enterDelayPhase() {
        phase = BossPhase.DELAY;
        phaseTimer = 0;
        delayGunkTimer = 0;
        delayGunkShotTimer = 0;
        delayGunkShotsRemaining = 0;
        delayGunkBurstActive = false;
        delayMeleeRiseApplied = 0.0;
        delayMeleeRisePending = 0.0;
        haltMovement();
    }

    /**
     * For example, snapshot (100, 64, 200) and corner (-7, -2) give a hold point of (93, 68, 198).
     */
    private Vec3 buildTacticalPosition(Vec3 lkp, int offsetX, int offsetZ) {
        return new Vec3(
                lkp.f_82479_ + offsetX,
                lkp.f_82480_ + TACTICAL_HEIGHT_ABOVE_GROUND,
                lkp.f_82481_ + offsetZ);
    }

    /**
     * Resets the tactical hold point's height to sit above the target position
     * snapshotted at the start of the attack cycle.
     */
    private void refreshTacticalPositionHeight() {
        // Only the height is rebuilt; the snapshot is fixed for the cycle, so this gives the same
        // value on every call within one cycle.
        currentTacticalPos = new Vec3(
                currentTacticalPos.f_82479_,
                attackSnapshotLkp.f_82480_ + TACTICAL_HEIGHT_ABOVE_GROUND,
                currentTacticalPos.f_82481_);
    }

    private void holdTacticalPosition() {
        refreshTacticalPositionHeight();
        this.m_21573_().m_26573_();
        // The move control receives the point each tick at the tactical speed; arrival is judged
        // separately by hasReachedTacticalPosition.
        this.m_21566_().m_6849_(
                currentTacticalPos.f_82479_,
                currentTacticalPos.f_82480_,
                currentTacticalPos.f_82481_,
                TACTICAL_MOVE_SPEED);
    }

    private void snapToTacticalPosition() {
        refreshTacticalPositionHeight();
        this.m_21573_().m_26573_();
        if (this.m_21566_() instanceof DroneMoveControl droneMoveControl) {
            droneMoveControl.halt();
        }
        // Teleports onto the point and zeroes velocity and movement inputs, so no drift builds up
        // between ticks.
        this.m_6034_(
                currentTacticalPos.f_82479_,
                currentTacticalPos.f_82480_,
                currentTacticalPos.f_82481_);
        this.m_20256_(Vec3.f_82478_);
        this.m_21564_(0.0F);
        this.m_21567_(0.0F);
    }

    /**
     * The hold point counts as reached when within TACTICAL_HORIZONTAL_REACH horizontally
     * and TACTICAL_VERTICAL_REACH vertically.
     */
    private boolean hasReachedTacticalPosition() {
        refreshTacticalPositionHeight();
        // For example, 1.2 blocks off horizontally (1.44 ≤ 2.25) and 0.5 blocks off vertically
        // counts as reached.
        double dx = this.m_20185_() - currentTacticalPos.f_82479_;
        double dy = this.m_20186_() - currentTacticalPos.f_82480_;
        double dz = this.m_20189_() - currentTacticalPos.f_82481_;
        double horizontalSq = dx * dx + dz * dz;
        return horizontalSq <= TACTICAL_HORIZONTAL_REACH_SQ
                && Math.abs(dy) <= TACTICAL_VERTICAL_REACH;
    }

    /**
     * Moves the height toward the hold point by at most 0.65 blocks per tick. For example, from 3
     * blocks below it climbs 0.65 per tick, and after 4 ticks the remaining 0.4 falls inside the
     * dead band.
     */
    private void enforceTacticalAltitude() {
        refreshTacticalPositionHeight();
        double targetY = currentTacticalPos.f_82480_;
        double yDelta = targetY - this.m_20186_();
        if (Math.abs(yDelta) <= TACTICAL_VERTICAL_REACH) return;

        double newY = this.m_20186_() + Mth.m_14036_((float) yDelta, -0.65f, 0.65f);
        this.m_6034_(this.m_20185_(), newY, this.m_20189_());
        this.m_20334_(this.m_20184_().f_82479_, 0.0, this.m_20184_().f_82481_);
    }

    private void haltMovement() {
        this.m_21573_().m_26573_();
        if (this.m_21566_() instanceof DroneMoveControl droneMoveControl) {
            droneMoveControl.halt();
        }
        this.m_20256_(Vec3.f_82478_);
        this.m_21564_(0.0F);
        this.m_21567_(0.0F);
    }

    /**
     * Aims the head at a point 0.5 above the given position, measured from eye height.
     */
    private void facePosition(Vec3 point) {
        double dx = point.f_82479_ - this.m_20185_();
        double dy = point.f_82480_ + 0.5 - this.m_20188_();
        double dz = point.f_82481_ - this.m_20189_();
        double horiz = Math.sqrt(dx * dx + dz * dz);
        // The −90 turns the math angle into the game's yaw, where 0 faces +Z: a point straight
        // along +Z gives atan2 = 90°, so yaw is 0.
        float yRot = (float)(Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        float xRot = (float)(-(Math.atan2(dy, horiz) * (180D / Math.PI)));
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        // The previous-rotation fields are set equal to the new ones so the turn is not spread
        // over the next frame.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    /**
     * Looks the entity type up by registry id and silently does nothing if it is not registered or
     * cannot be created.
     */
    private void summonMilkPuddingAboveDrone() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;

        ResourceLocation id = new ResourceLocation("changed", "milk_pudding");
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) return;

        Entity spawned = type.m_20615_(serverLevel);
        if (spawned == null) return;

        // The horizontal offset stays within ±0.75 blocks; the spawn height is 0.5 above the top
        // of the drone's bounding box.
        double ox = (this.f_19796_.m_188500_() - 0.5) * 1.5;
        double oz = (this.f_19796_.m_188500_() - 0.5) * 1.5;
        double spawnY = this.m_20186_() + this.m_20206_() + 0.5;
        spawned.m_7678_(this.m_20185_() + ox, spawnY, this.m_20189_() + oz,
                this.f_19796_.m_188501_() * 360.0F, 0.0F);
        serverLevel.m_7967_(spawned);
    }

    /**
     * The most recent attacker wins if still valid; otherwise the nearest eligible entity in range
     * is chosen.
     */
    @Nullable
    private LivingEntity findCombatTarget() {
        double range = this.m_21133_(Attributes.f_22277_);
        double rangeSq = range * range;

        LivingEntity revenge = this.m_21188_();
        if (isValidRevengeTarget(revenge, rangeSq)) {
            return revenge;
        }

        // The box reaches its corners beyond the range, so each candidate is also checked by
        // squared distance.
        AABB box = this.m_20191_().m_82400_(range);
        LivingEntity closest = null;
        // Starting above the cap lets any in-range candidate win. Because the comparison is
        // strict, ties keep whichever entity was listed first.
        double closestSq = rangeSq + 1.0;

        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, box)) {
            if (!isInRangeCandidate(entity, rangeSq)) continue;
            boolean wants = entity instanceof Player
                    || entity instanceof Villager
                    || entity instanceof IronGolem
                    || isDarkTeamTarget(entity);
            if (!wants) continue;
            double dSq = this.m_20280_(entity);
            if (dSq < closestSq) {
                closestSq = dSq;
                closest = entity;
            }
        }
        return closest;
    }

    /**
     * White-team allies are excluded only as revenge targets; the range scan instead accepts
     * players, villagers, iron golems and dark-team entities.
     */
    private boolean isValidRevengeTarget(@Nullable LivingEntity attacker, double rangeSq) {
        if (attacker == null || !attacker.m_6084_() || attacker == this) return false;
        if (this.m_20280_(attacker) > rangeSq) return false;
        if (!allowsCombatAgainst(attacker)) return false;
        return !isWhiteTeamAlly(attacker);
    }

    private boolean isInRangeCandidate(LivingEntity entity, double rangeSq) {
        if (entity == this || !entity.m_6084_()) return false;
        if (this.m_20280_(entity) > rangeSq) return false;
        return allowsCombatAgainst(entity);
    }

    private boolean allowsCombatAgainst(LivingEntity entity) {
        if (entity instanceof Player player) {
            // Creative and spectator players are never targeted.
            return !player.m_7500_() && !player.m_5833_();
        }
        return true;
    }

    /**
     * The event helper is asked first; failing that, the entity's registry key string is matched
     * against the configured team.
     */
    private boolean isWhiteTeamAlly(LivingEntity entity) {
        if (LatexTeamEvents.isWhiteLatexNonAttackTarget(entity)) return true;
        var key = EntityType.m_20613_(entity.m_6095_());
        if (key == null) return false;
        // Team 1 is the white latex team.
        return LatexTeamConfig.getTeamForEntity(key.toString()) == 1;
    }

    private boolean isDarkTeamTarget(LivingEntity entity) {
        // Dark-team entities count as targets only while the config marks the two teams as
        // hostile.
        if (!LatexTeamConfig.areWhiteAndDarkHostile()) return false;
        var key = EntityType.m_20613_(entity.m_6095_());
        if (key == null) return false;
        // Team 2 is the dark latex team.
        return LatexTeamConfig.getTeamForEntity(key.toString()) == 2;
    }

    /**
     * One sound plays for the whole volley; the pitch divisor 0.8 to 1.2 gives a pitch between
     * about 0.83 and 1.25.
     */
    private void firePipeBombSkyVolley() {
        var level = this.m_9236_();
        this.m_5496_(ModSounds.THUDRSCI_SHOCK_GRENADE_THROW.get(), 0.5F,
                1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));

        for (int i = 0; i < PIPE_BOMB_SCATTER_COUNT; i++) {
            THUDRSCIBreachingPipeBombProjectile proj = new THUDRSCIBreachingPipeBombProjectile(level, this);
            shootSkyPipeBomb(proj, level);
        }
    }

    private void fireTHUDRSCIPipeBombSkyVolley(int count) {
        var level = this.m_9236_();
        this.m_5496_(ModSounds.THUDRSCI_SHOCK_GRENADE_THROW.get(), 0.5F,
                1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));

        for (int i = 0; i < count; i++) {
            THUDRSCIPipeBombProjectile proj = new THUDRSCIPipeBombProjectile(level, this);
            shootTHUDRSCISkyPipeBomb(proj, level);
        }
    }

    /**
     * Picks a random ground point around the drone and lobs the bomb toward it. The square root on
     * the random value spreads landing points evenly over the disc's area instead of bunching them
     * near the centre.
     */
    private void shootTHUDRSCISkyPipeBomb(THUDRSCIPipeBombProjectile proj, Level level) {
        double angle = this.f_19796_.m_188500_() * Math.PI * 2.0;
        double dist = Math.sqrt(this.f_19796_.m_188500_()) * THUDRSCI_SKY_PIPE_BOMB_SCATTER_RADIUS;
        double targetX = this.m_20185_() + Math.cos(angle) * dist;
        double targetZ = this.m_20189_() + Math.sin(angle) * dist;
        // Target height is the top motion-blocking, non-leaf block at that column plus 0.5.
        double targetY = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mth.m_14107_(targetX),
                Mth.m_14107_(targetZ)) + 0.5;

        double dx = targetX - proj.m_20185_();
        double dy = targetY - proj.m_20186_();
        double dz = targetZ - proj.m_20189_();
        double horiz = Math.sqrt(dx * dx + dz * dz);

        // The lift of horiz × 0.65 + 2 arcs the throw. For example, 6 blocks out and 4 below gives
        // a y of −4 + 3.9 + 2 = 1.9 before normalizing.
        Vec3 dir = new Vec3(
                dx, dy + horiz * 0.65 + 2.0, dz).m_82541_();

        proj.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_,
                PIPE_BOMB_SCATTER_VELOCITY_BASE + f_19796_.m_188501_() * PIPE_BOMB_SCATTER_VELOCITY_RANDOM,
                PIPE_BOMB_SCATTER_INACCURACY);
        level.m_7967_(proj);
    }

    private void shootSkyPipeBomb(ThrowableItemProjectile proj, Level level) {
        double spreadX = (this.f_19796_.m_188500_() - 0.5) * PIPE_BOMB_SCATTER_SPREAD;
        double spreadZ = (this.f_19796_.m_188500_() - 0.5) * PIPE_BOMB_SCATTER_SPREAD;
        // Direction is mostly straight up: y is 0.82 to 0.92 against horizontal parts of at most
        // 0.3375.
        Vec3 dir = new Vec3(
                spreadX,
                0.82 + this.f_19796_.m_188500_() * 0.10,
                spreadZ).m_82541_();

        proj.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_,
                PIPE_BOMB_SCATTER_VELOCITY_BASE + f_19796_.m_188501_() * PIPE_BOMB_SCATTER_VELOCITY_RANDOM,
                PIPE_BOMB_SCATTER_INACCURACY);
        level.m_7967_(proj);
    }

    private void fireDroneBulletDirectlyAt(Vec3 targetPoint) {
        var level = this.m_9236_();
        THUDRSCIDroneBulletProjectile bullet = new THUDRSCIDroneBulletProjectile(level, this);
        // With gravity off the bullet flies in a straight line along the aim vector.
        bullet.m_20242_(true);

        Vec3 aim = aimVectorToDirect(targetPoint, bullet.m_20186_());
        bullet.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_,
                BOSS_RAPID_FIRE_BULLET_SPEED, BOSS_RAPID_FIRE_BULLET_INACCURACY);
        this.m_5496_(ModSounds.THUDRSCI_DRONE_BULLET_THROW.get(), 0.5F,
                1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        level.m_7967_(bullet);
        this.m_6674_(this.m_7655_());
    }

    /**
     * Uses the drone's x and z but the projectile's own spawn height, so the vertical aim starts
     * from where the bullet is created.
     */
    private Vec3 aimVectorToDirect(Vec3 targetPoint, double projectileY) {
        double dx = targetPoint.f_82479_ - this.m_20185_();
        double dy = targetPoint.f_82480_ - projectileY;
        double dz = targetPoint.f_82481_ - this.m_20189_();
        return new Vec3(dx, dy, dz).m_82541_();
    }

    private void fireWhiteLatexGunkAt(LivingEntity target) {
        Level level = this.m_9236_();
        WhiteLatexGunkSpitProjectile proj = new WhiteLatexGunkSpitProjectile(level, this);
        Vec3 aim = aimVectorTo(target.m_20182_(), proj.m_20186_());
        proj.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.35F, 2.0F);
        level.m_7967_(proj);
        this.m_6674_(this.m_7655_());
    }

    /**
     * Aims 0.5 above the target's feet and adds 0.2 of height per block of horizontal distance to
     * offset the drop. At 10 blocks this adds 2.
     */
    private Vec3 aimVectorTo(Vec3 targetPoint, double projectileY) {
        double dx = targetPoint.f_82479_ - this.m_20185_();
        double dy = targetPoint.f_82480_ + 0.5 - projectileY;
        double dz = targetPoint.f_82481_ - this.m_20189_();
        double horiz = Math.sqrt(dx * dx + dz * dz);
        return new Vec3(dx, dy + horiz * 0.2, dz).m_82541_();
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Paired with the removal override below, so the boss bar is shown only to players added
        // here.
        bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        // Shows the display name on the bar rather than the raw argument, so the bar matches what
        // the entity reports as its name.
        bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        // Removing every player from the bar keeps it from staying on screen after the boss is
        // gone.
        bossEvent.m_7706_();
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // Always reports no damage, so the flying boss never takes fall damage.
        return false;
    }

    /**
     * Empty, so knockback never moves the boss off its hold point.
     */
    @Override
    public void m_147240_(double strength, double x, double z) {
    }

    /**
     * Empty, so velocity pushes are ignored as well.
     */
    @Override
    public void m_5997_(double x, double y, double z) {
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // Only hurts that succeed, arrive during DELAY and are one of the two melee damage types
        // queue lift. The total is capped at 8 per delay, so five hits give 8 rather than 10.
        if (hurt && phase == BossPhase.DELAY && isMeleeDamage(source)) {
            delayMeleeRisePending = Math.min(
                    delayMeleeRisePending + DELAY_MELEE_RISE_PER_HIT,
                    DELAY_MELEE_RISE_MAX);
        }
        return hurt;
    }

    /**
     * Empty, so collisions with other entities do not push the boss.
     */
    @Override
    public void m_7334_(Entity entity) {
    }
}
