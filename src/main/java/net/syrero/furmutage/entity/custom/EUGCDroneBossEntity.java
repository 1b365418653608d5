/*
 * Runs a boss variant of THUDRSCIDroneEntity whose logic lives in m_8119_, after super.m_8119_()
 * and only when m_9236_().f_46443_ is false. Each such call updates a red boss bar from the health
 * ratio, may spawn a "changed:milk_pudding" entity, picks a target, steers toward a hover point
 * beside it and advances a three-state attack cycle. All timers are int fields counted in calls of
 * m_8119_, and switchState is the only place that changes combatState and resets stateTimer.
 * Targeting prefers the entity from m_21188_, then the nearest Player, Villager, IronGolem or
 * configured team-2 entity in range.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.config.LatexTeamConfig;
import net.syrero.furmutage.entity.projectiles.THUDRSCIBreachingPipeBombProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIDroneBulletProjectile;
import net.syrero.furmutage.entity.projectiles.WhiteLatexGunkSpitProjectile;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class EUGCDroneBossEntity extends THUDRSCIDroneEntity {
    /**
     * Cycle RAPID_FIRE, SPECIAL_ATTACK, COOLDOWN, then back to RAPID_FIRE. One full loop spans 40
     * + 1 + 100 = 141 calls that have a target, because m_8119_ returns before the switch when
     * none is found.
     */
    private enum CombatState {
        RAPID_FIRE,
        SPECIAL_ATTACK,
        COOLDOWN
    }

    private static final int RAPID_FIRE_DURATION_TICKS = 40;
    private static final int COOLDOWN_DURATION_TICKS = 100;
    /**
     * Reset value for bulletCooldown. It is decremented once per call before the next shot, so
     * shots come 6 calls apart and a 40-call burst fires at most 7 bullets, on calls 1, 7, ...,
     * 37.
     */
    private static final int BULLET_COOLDOWN_TICKS = 5;
    /**
     * Band of horizontal distance that tickHoverMovement keeps; its midpoint, 4.0, is the anchor
     * distance.
     */
    private static final double IDEAL_DISTANCE_MIN = 2.0;
    private static final double IDEAL_DISTANCE_MAX = 6.0;
    private static final double HOVER_HEIGHT_ABOVE_TARGET = 1.55;
    private static final int SUMMON_PUDDING_INTERVAL_TICKS = 300;
    /**
     * Counted only on calls that have a target, so the volley countdown pauses while none is
     * found.
     */
    private static final int PIPE_BOMB_VOLLEY_INTERVAL_TICKS = 50;
    private static final float PIPE_BOMB_VOLLEY_CHANCE = 2.55f;

    /**
     * Progress, name and audience of this bar are kept in step by m_8119_, m_6593_ and
     * m_6457_/m_6452_; m_142687_ calls its m_7706_().
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.m_237115_("entity.furmutage.eugc_drone_boss"),
            BossEvent.BossBarColor.RED,
            BossEvent.BossBarOverlay.PROGRESS
    );

    private CombatState combatState = CombatState.RAPID_FIRE;
    /**
     * Calls spent in the current combatState; only switchState resets it.
     */
    private int stateTimer;
    private int bulletCooldown;
    /**
     * Advances on every call past the f_46443_ check, whether or not a target exists.
     */
    private int summonPuddingTimer;
    private int pipeBombVolleyTimer;

    public EUGCDroneBossEntity(EntityType<? extends THUDRSCIDroneEntity> pType, Level pLevel) {
        super(pType, pLevel);
        this.f_21364_ = 200;
    }

    @Override
    protected int pickDroneType() {
        // Fixed result, so the boss never varies its drone type.
        return 0;
    }

    /**
     * Starts from THUDRSCIDroneEntity.m_21552_() and overrides seven attributes. The f_22277_
     * value of 48 is also the search radius in findCombatTarget, giving rangeSq 2304.
     */
    public static AttributeSupplier.Builder createBossAttributes() {
        return THUDRSCIDroneEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 250.0)
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22282_, 0.0)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22278_, 3.0)
                .m_22268_(Attributes.f_22279_, 0.32);
    }

    @Override
    protected void m_8099_() {
        // Does not call super, so FloatGoal at priority 1 is the only goal this method adds;
        // movement and attacks are driven from m_8119_.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
    }

    /**
     * Clearing stateTimer lets each state count from zero. Zeroing bulletCooldown on entering
     * RAPID_FIRE lets a burst shoot on its first call.
     */
    private void switchState(CombatState next) {
        this.combatState = next;
        this.stateTimer = 0;
        if (next == CombatState.RAPID_FIRE) {
            this.bulletCooldown = 0;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }

        // Refreshed on every call as m_21223_() divided by m_21233_(), so the bar follows any
        // change between calls.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        this.tickSummonPudding();

        LivingEntity target = this.findCombatTarget();
        if (target != null) {
            this.tickPipeBombSkyVolley();
        }
        // Without a target, m_6710_ is cleared and both movement and the combat state freeze where
        // they are, even in the middle of a RAPID_FIRE burst.
        if (target == null) {
            this.m_6710_(null);
            return;
        }
        this.m_6710_(target);
        this.m_21563_().m_24960_(target, 30.0f, 30.0f);
        this.tickHoverMovement(target);

        switch (this.combatState) {
            case RAPID_FIRE -> this.tickRapidFire(target);
            case SPECIAL_ATTACK -> this.tickSpecialAttack(target);
            case COOLDOWN -> this.tickCooldown();
        }
    }

    /**
     * The counter is reset before the lookup. A missing registry entry or a null from m_20615_
     * therefore skips that round, and the next try comes 300 calls later. The spawn point is
     * offset sideways by (value - 0.5) * 2 on x and z, at m_20186_() + m_20206_() + 0.5.
     */
    private void tickSummonPudding() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        this.summonPuddingTimer++;
        if (this.summonPuddingTimer < SUMMON_PUDDING_INTERVAL_TICKS) {
            return;
        }
        this.summonPuddingTimer = 0;

        ResourceLocation puddingId = new ResourceLocation("changed", "milk_pudding");
        EntityType<?> puddingType = ForgeRegistries.ENTITY_TYPES.getValue(puddingId);
        if (puddingType == null) {
            return;
        }
        var pudding = puddingType.m_20615_(serverLevel);
        if (pudding == null) {
            return;
        }
        double ox = (this.f_19796_.m_188500_() - 0.5) * 2.0;
        double oz = (this.f_19796_.m_188500_() - 0.5) * 2.0;
        double spawnY = this.m_20186_() + this.m_20206_() + 0.5;
        pudding.m_7678_(this.m_20185_() + ox, spawnY, this.m_20189_() + oz,
                this.f_19796_.m_188501_() * 360.0f, 0.0f);
        serverLevel.m_7967_(pudding);
    }

    @Nullable
    private LivingEntity findCombatTarget() {
        double range = this.m_21133_(Attributes.f_22277_);
        double rangeSq = range * range;
        LivingEntity revenge = this.m_21188_();
        if (this.isValidRevengeTarget(revenge, rangeSq)) {
            return revenge;
        }
        AABB box = this.m_20191_().m_82400_(range);
        LivingEntity closest = null;
        double closestSq = rangeSq + 1.0;
        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, box)) {
            // The box is a cube, so entities near its corners lie beyond the range and are dropped
            // here by the squared-distance test.
            if (!this.isInRangeCandidate(entity, rangeSq)) {
                continue;
            }
            // Only these four kinds are sought here; any other living entity becomes a target only
            // through the revenge path.
            boolean wants = entity instanceof Player
                    || entity instanceof Villager
                    || entity instanceof IronGolem
                    || this.isDarkTeamTarget(entity);
            if (!wants) {
                continue;
            }
            double dSq = this.m_20280_(entity);
            if (dSq < closestSq) {
                closestSq = dSq;
                closest = entity;
            }
        }
        return closest;
    }

    /**
     * Rejects null, entities failing m_6084_(), the boss itself, anything farther than rangeSq,
     * players refused by allowsCombatAgainst and entities whose configured team value is 1.
     */
    private boolean isValidRevengeTarget(@Nullable LivingEntity attacker, double rangeSq) {
        if (attacker == null || !attacker.m_6084_() || attacker == this) {
            return false;
        }
        if (this.m_20280_(attacker) > rangeSq) {
            return false;
        }
        if (!this.allowsCombatAgainst(attacker)) {
            return false;
        }
        return !this.isWhiteTeamAlly(attacker);
    }

    private boolean isInRangeCandidate(LivingEntity entity, double rangeSq) {
        if (entity == this || !entity.m_6084_()) {
            return false;
        }
        return this.m_20280_(entity) <= rangeSq && this.allowsCombatAgainst(entity);
    }

    /**
     * Only players can be refused, and they pass only when neither m_7500_() nor m_5833_() holds;
     * every other LivingEntity passes.
     */
    private boolean allowsCombatAgainst(LivingEntity entity) {
        if (entity instanceof Player player) {
            return !player.m_7500_() && !player.m_5833_();
        }
        return true;
    }

    /**
     * A null key from EntityType.m_20613_ counts as not team 1.
     */
    private boolean isWhiteTeamAlly(LivingEntity entity) {
        var key = EntityType.m_20613_(entity.m_6095_());
        if (key == null) {
            return false;
        }
        return LatexTeamConfig.getTeamForEntity(key.toString()) == 1;
    }

    /**
     * Team-2 entities count as targets only while LatexTeamConfig.areWhiteAndDarkHostile() is
     * true.
     */
    private boolean isDarkTeamTarget(LivingEntity entity) {
        if (!LatexTeamConfig.areWhiteAndDarkHostile()) {
            return false;
        }
        var key = EntityType.m_20613_(entity.m_6095_());
        if (key == null) {
            return false;
        }
        return LatexTeamConfig.getTeamForEntity(key.toString()) == 2;
    }

    /**
     * Computes a goal point and hands it to m_21566_().m_6849_ at speed 1.0. The anchor sits 4.0
     * horizontally from the target's mid-height point, on the boss's side. It is raised 1.55 plus
     * a sine bob of 0.45 and shifted by a 0.35 circular drift, both driven by f_19797_.
     */
    private void tickHoverMovement(LivingEntity target) {
        Vec3 targetCenter = target.m_20182_().m_82520_(0.0, target.m_20206_() * 0.5, 0.0);
        Vec3 toBoss = this.m_20182_().m_82546_(targetCenter);
        double horizSq = toBoss.f_82479_ * toBoss.f_82479_ + toBoss.f_82481_ * toBoss.f_82481_;
        double horiz = Math.sqrt(horizSq);
        // Guards the division below when the boss is almost straight above or below the target
        // center.
        if (horiz < 0.0001) {
            horiz = 0.0001;
        }
        Vec3 horizDir = new Vec3(toBoss.f_82479_ / horiz, 0.0, toBoss.f_82481_ / horiz);
        double mid = (IDEAL_DISTANCE_MIN + IDEAL_DISTANCE_MAX) * 0.5;
        Vec3 anchor = targetCenter.m_82549_(horizDir.m_82490_(mid));
        double bob = Math.sin(this.f_19797_ * 0.08) * 0.45;
        double driftAngle = this.f_19797_ * 0.04;
        double drift = 0.35;
        Vec3 ideal = anchor.m_82520_(
                Math.cos(driftAngle) * drift,
                HOVER_HEIGHT_ABOVE_TARGET + bob,
                Math.sin(driftAngle) * drift
        );
        // Outside the band the goal is shifted along horizDir, drift aside. At horiz 1.5 it moves
        // 0.85 outward, to 4.85 from the target; at horiz 9 it moves 0.55 inward, to 3.45.
        if (horiz < IDEAL_DISTANCE_MIN) {
            Vec3 away = horizDir.m_82490_(1.0);
            ideal = ideal.m_82549_(away.m_82490_(0.85));
        } else if (horiz > IDEAL_DISTANCE_MAX) {
            Vec3 toward = horizDir.m_82490_(-1.0);
            ideal = ideal.m_82549_(toward.m_82490_(0.55));
        }

        this.m_21566_().m_6849_(ideal.f_82479_, ideal.f_82480_, ideal.f_82481_, 1.0);
    }

    /**
     * The call is counted first, so the switch happens on the 40th call even if that call also
     * fired. When the m_148306_ check fails, bulletCooldown stays 0 and the next call tries again.
     */
    private void tickRapidFire(LivingEntity target) {
        this.stateTimer++;

        if (this.bulletCooldown > 0) {
            this.bulletCooldown--;
        } else if (this.m_21574_().m_148306_(target)) {
            this.fireDroneBulletAt(target);
            this.bulletCooldown = BULLET_COOLDOWN_TICKS;
        }

        if (this.stateTimer >= RAPID_FIRE_DURATION_TICKS) {
            this.switchState(CombatState.SPECIAL_ATTACK);
        }
    }

    /**
     * Lasts exactly one call: one gunk projectile, without the m_148306_ check the bullets use,
     * then COOLDOWN.
     */
    private void tickSpecialAttack(LivingEntity target) {
        this.fireSingleWhiteLatexGunkAt(target);
        this.switchState(CombatState.COOLDOWN);
    }

    private void tickPipeBombSkyVolley() {
        this.pipeBombVolleyTimer++;
        if (this.pipeBombVolleyTimer < PIPE_BOMB_VOLLEY_INTERVAL_TICKS) {
            return;
        }
        this.pipeBombVolleyTimer = 0;
        if (this.f_19796_.m_188501_() > PIPE_BOMB_VOLLEY_CHANCE) {
            return;
        }
        this.firePipeBombSkyVolley();
    }

    /**
     * Launches 3 pipe bombs steeply upward, not at the target. Each direction is (spreadX, 0.82
     * plus a share of 0.1, spreadZ), normalized, with sideways parts scaled by 0.35 around zero.
     */
    private void firePipeBombSkyVolley() {
        Level level = this.m_9236_();
        this.m_5496_(ModSounds.EUGC_SHOCK_GRENADE_THROW.get(), 0.5f, 1.0f / (this.m_217043_().m_188501_() * 0.4f + 0.8f));
        for (int i = 0; i < 3; i++) {
            THUDRSCIBreachingPipeBombProjectile proj = new THUDRSCIBreachingPipeBombProjectile(level, this);
            double spreadX = (this.f_19796_.m_188500_() - 0.5) * 0.35;
            double spreadZ = (this.f_19796_.m_188500_() - 0.5) * 0.35;
            Vec3 dir = new Vec3(spreadX, 0.82 + this.f_19796_.m_188500_() * 0.1, spreadZ).m_82541_();
            proj.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 0.38f + this.f_19796_.m_188501_() * 0.1f, 2.5f);
            level.m_7967_(proj);
        }
    }

    /**
     * After 100 calls, switchState clears bulletCooldown so the next burst fires at once.
     */
    private void tickCooldown() {
        this.stateTimer++;
        if (this.stateTimer >= COOLDOWN_DURATION_TICKS) {
            this.switchState(CombatState.RAPID_FIRE);
        }
    }

    /**
     * Aims from the bullet's own starting height at speed 1.6. The last m_6686_ argument is 14
     * minus 4 times m_46791_().m_19028_(): 14 for 0, 2 for 3.
     */
    private void fireDroneBulletAt(LivingEntity target) {
        Level level = this.m_9236_();
        THUDRSCIDroneBulletProjectile bullet = new THUDRSCIDroneBulletProjectile(level, this);
        Vec3 aim = this.aimVectorTo(target, bullet.m_20186_());
        bullet.m_6686_(
                aim.f_82479_,
                aim.f_82480_,
                aim.f_82481_,
                1.6f,
                14 - level.m_46791_().m_19028_() * 4
        );
        this.m_5496_(ModSounds.EUGC_DRONE_BULLET_THROW.get(), 0.5f, 1.0f / (this.m_217043_().m_188501_() * 0.4f + 0.8f));
        level.m_7967_(bullet);
        this.m_6674_(this.m_7655_());
    }

    private void fireSingleWhiteLatexGunkAt(LivingEntity target) {
        Level level = this.m_9236_();
        WhiteLatexGunkSpitProjectile proj = new WhiteLatexGunkSpitProjectile(level, this);
        Vec3 aim = this.aimVectorTo(target, proj.m_20186_());
        proj.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.35f, 2.0f);
        level.m_7967_(proj);
    }

    /**
     * Targets the point m_20227_(1/3) on the target and lifts the aim by 0.2 per unit of
     * horizontal distance. A target 10 away at that height gives (10, 2, 0), normalized to about
     * (0.98, 0.20, 0), roughly 11 degrees upward.
     */
    private Vec3 aimVectorTo(LivingEntity target, double projectileY) {
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20227_(0.3333333333333333) - projectileY;
        double dz = target.m_20189_() - this.m_20189_();
        double horiz = Math.sqrt(dx * dx + dz * dz);
        return new Vec3(dx, dy + horiz * 0.2, dz).m_82541_();
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(Component name) {
        // The bar takes its name from m_5446_() after super, not from the argument directly.
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        this.bossEvent.m_7706_();
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }
}
