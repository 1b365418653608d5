// Stand-in for Minecraft's mob: goal and target selectors (goals registered in the constructor on
// the server side), navigation, move/look/jump controls, a target, melee attacks and spawning.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector;
    public final GoalSelector f_21345_;
    public final GoalSelector targetSelector;
    public final GoalSelector f_21346_;
    protected LookControl lookControl;
    /** The move control (one field, SRG-named as the mod's code and accessor mixin name it). */
    protected MoveControl f_21342_;
    protected JumpControl jumpControl;
    /** The navigation (one field, SRG-named as the mod's code and accessor mixin name it). */
    protected PathNavigation f_21344_;
    private final Sensing sensing;
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean aggressive;
    public int ambientSoundTime;
    protected int f_21364_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.goalSelector = new GoalSelector(null);
        this.f_21345_ = goalSelector;
        this.targetSelector = new GoalSelector(null);
        this.f_21346_ = targetSelector;
        this.lookControl = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.f_21344_ = createNavigation(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.isClientSide) registerGoals();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return createMobAttributes();
    }

    /** Natural spawns need a block below that a mob can stand on. */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, net.minecraft.world.level.LevelAccessor level, MobSpawnType reason, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        net.minecraft.core.BlockPos below = pos.below();
        // Any non-air block below counts here; vanilla instead asks the block state whether this
        // type may spawn on it (isValidSpawn).
        return reason == MobSpawnType.SPAWNER || !level.getBlockState(below).isAir();
    }

    public static boolean m_217057_(EntityType<? extends Mob> type, net.minecraft.world.level.LevelAccessor level, MobSpawnType reason, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        return checkMobSpawnRules(type, level, reason, pos, random);
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    protected void registerGoals() {
        m_8099_();
    }

    protected void m_8099_() {
    }

    protected PathNavigation createNavigation(Level level) {
        return m_6037_(level);
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return f_21344_;
    }

    public PathNavigation m_21573_() {
        return getNavigation();
    }

    public MoveControl getMoveControl() {
        return f_21342_;
    }

    public MoveControl m_21566_() {
        return getMoveControl();
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    public LookControl m_21563_() {
        return getLookControl();
    }

    public JumpControl getJumpControl() {
        return jumpControl;
    }

    public JumpControl m_21569_() {
        return getJumpControl();
    }

    /** How far the head may turn up or down (degrees). */
    public int getMaxHeadXRot() {
        return m_8132_();
    }

    public int m_8132_() {
        return 40;
    }

    /** How far the head may turn sideways from the body (degrees). */
    public int getMaxHeadYRot() {
        return m_8085_();
    }

    public int m_8085_() {
        return 75;
    }

    /** Called when the mob has eaten (a sheep regrowing its wool). */
    public void ate() {
        m_8035_();
    }

    public void m_8035_() {
    }

    /** A leash is never tied in the stand-in. */
    public boolean isLeashed() {
        return m_21523_();
    }

    public boolean m_21523_() {
        return false;
    }

    /** Whether this mob may spawn here for the reason (light, block below, ...). */
    public boolean checkSpawnRules(net.minecraft.world.level.LevelAccessor level, MobSpawnType reason) {
        return m_5545_(level, reason);
    }

    public boolean m_5545_(net.minecraft.world.level.LevelAccessor level, MobSpawnType reason) {
        return getWalkTargetValue(blockPosition()) >= 0.0F;
    }

    public float getWalkTargetValue(net.minecraft.core.BlockPos pos) {
        return 0.0F;
    }

    /** Whether the mob's box is free of blocks and of other entities that block spawning. */
    public boolean checkSpawnObstruction(net.minecraft.world.level.LevelReader level) {
        return m_6914_(level);
    }

    /**
     * Only solid block states inside the box are tested here; vanilla also rejects a box that
     * contains liquid or is obstructed by other entities.
     */
    public boolean m_6914_(net.minecraft.world.level.LevelReader level) {
        net.minecraft.world.phys.AABB box = getBoundingBox();
        for (net.minecraft.core.BlockPos pos : net.minecraft.core.BlockPos.betweenClosed(
                new net.minecraft.core.BlockPos(net.minecraft.util.Mth.floor(box.minX), net.minecraft.util.Mth.floor(box.minY), net.minecraft.util.Mth.floor(box.minZ)),
                new net.minecraft.core.BlockPos(net.minecraft.util.Mth.floor(box.maxX - 1.0E-7), net.minecraft.util.Mth.floor(box.maxY - 1.0E-7), net.minecraft.util.Mth.floor(box.maxZ - 1.0E-7)))) {
            if (level.getBlockState(pos).isSolid()) return false;
        }
        return true;
    }

    public Sensing getSensing() {
        return sensing;
    }

    public Sensing m_21574_() {
        return getSensing();
    }

    public LivingEntity getTarget() {
        return target;
    }

    public LivingEntity m_5448_() {
        return getTarget();
    }

    public void setTarget(LivingEntity value) {
        m_6710_(value);
    }

    public void m_6710_(LivingEntity value) {
        net.minecraftforge.event.entity.living.LivingChangeTargetEvent event = new net.minecraftforge.event.entity.living.LivingChangeTargetEvent(
                this, value, net.minecraftforge.event.entity.living.LivingChangeTargetEvent.LivingTargetType.MOB_TARGET);
        // No event is posted when the target is unchanged, unlike Forge, which posts
        // LivingChangeTargetEvent on every call; a cancelled event keeps the old target.
        if (value == target || !net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event)) {
            target = value == target ? value : event.getNewTarget();
        }
    }

    public boolean isAggressive() {
        return aggressive;
    }

    public void setAggressive(boolean value) {
        m_21561_(value);
    }

    public void m_21561_(boolean value) {
        aggressive = value;
    }

    public boolean isNoAi() {
        return noAi;
    }

    public boolean m_21525_() {
        return isNoAi();
    }

    public void setNoAi(boolean value) {
        noAi = value;
    }

    public void m_21557_(boolean value) {
        setNoAi(value);
    }

    public void setPersistenceRequired() {
        persistenceRequired = true;
    }

    public void m_21530_() {
        setPersistenceRequired();
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    public boolean m_21532_() {
        return isPersistenceRequired();
    }

    public void setZza(float value) {
        f_20902_ = value;
    }

    public void m_21564_(float value) {
        setZza(value);
    }

    public void setXxa(float value) {
        xxa = value;
    }

    public void setYya(float value) {
        f_20901_ = value;
    }

    public void m_21567_(float value) {
        setYya(value);
    }

    @Override
    public void m_7910_(float value) {
        super.m_7910_(value);
        setZza(value);
    }

    @Override
    protected void serverAiStep() {
        if (noAi) return;
        sensing.tick();
        targetSelector.tick();
        goalSelector.tick();
        getNavigation().tick();
        getMoveControl().tick();
        lookControl.tick();
        turnBody();
        jumpControl.tick();
        // Vanilla runs the custom step before the move, look and jump controls and rolls the
        // ambient sound in baseTick, not here, so there a no-AI mob still makes ambient sounds.
        customServerAiStep();
        if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -getAmbientSoundInterval();
            playAmbientSound();
        }
    }

    /**
     * The body follows the head, as the game's body control turns it: a mob on the move faces its
     * way and keeps its head within its reach; a standing one turns its body, and with it its
     * facing, toward where its head looks, 10 degrees a tick.
     */
    protected void turnBody() {
        if (f_20902_ != 0 || xxa != 0 || getDeltaMovement().horizontalDistanceSqr() > 1.0E-4) {
            yBodyRot = getYRot();
            yHeadRot = yBodyRot + Mth.clamp(Mth.wrapDegrees(yHeadRot - yBodyRot), -getMaxHeadYRot(), getMaxHeadYRot());
        } else {
            yBodyRot = Mth.approachDegrees(yBodyRot, yHeadRot, 10.0F);
            setYRot(yBodyRot);
        }
    }

    /** A mob's own per-tick server AI, after its goals (the wither's heads, ...). */
    protected void customServerAiStep() {
        m_8024_();
    }

    protected void m_8024_() {
    }

    public void playAmbientSound() {
        m_8032_();
    }

    public void m_8032_() {
        SoundEvent s = getAmbientSound();
        if (s != null) playSound(s, getSoundVolume(), getVoicePitch());
    }

    public int getAmbientSoundInterval() {
        return m_8100_();
    }

    public int m_8100_() {
        return 80;
    }

    protected SoundEvent getAmbientSound() {
        return m_7515_();
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    public boolean isWithinMeleeAttackRange(LivingEntity other) {
        double reach = getBbWidth() * 2.0F * getBbWidth() * 2.0F + other.getBbWidth();
        return distanceToSqr(other) <= reach;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Only the attack damage attribute is dealt; vanilla also adds enchantment bonus damage,
        // knockback and fire aspect and applies enchantment effects.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hit = target.hurt(damageSources().mobAttack(this), damage);
        if (hit) setLastHurtMob(target);
        return hit;
    }

    /** Called when a player uses this mob; subclasses answer through mobInteract. */
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // Vanilla first handles leashing, name tags and spawn eggs before mobInteract; this stub
        // goes straight to it.
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return m_6518_(level, difficulty, reason, data, tag);
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        // Returns the data untouched; vanilla also gives the mob a random follow-range bonus and
        // may make it left-handed.
        return data;
    }

    /** How many of this mob one natural spawn pack may hold. */
    /** A mob leaves its experience reward (f_21364_, 5 for monsters). */
    @Override
    public int getExperienceReward() {
        return f_21364_;
    }

    public int getMaxSpawnClusterSize() {
        return m_5792_();
    }

    public int m_5792_() {
        return 4;
    }

    public boolean removeWhenFarAway(double distance) {
        // Always false here, so no mob despawns by distance; vanilla's Mob returns true.
        return false;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Only these two flags are saved and read; vanilla also saves equipment, drop chances,
        // loot pickup, handedness, leash and more.
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        tag.putBoolean("NoAI", noAi);
        super.addAdditionalSaveData(tag);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        noAi = tag.getBoolean("NoAI");
        super.readAdditionalSaveData(tag);
    }
}
