/*
 * Runs a flying monster drone whose attack kind is rolled once into synced data, saved under
 * "DroneType", and turned into the single attack goal it holds. m_8097_ rolls the kind, m_8099_
 * builds the goal from it through createAttackGoal, and m_7378_ rebuilds that goal when a loaded
 * tag carries a different kind, keeping goal and kind in step. The constructor installs
 * DroneMoveControl and m_6037_ a FlyingPathNavigation, while m_8119_ advances idle and attack
 * animation states when m_9236_().m_5776_() holds. m_6469_ drops fire, lava, three fixed sources
 * and damage from the drone projectiles, and m_7472_ may add a nugget to the drops.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.eugc_drone_ai.DroneFlyingRandomStrollGoal;
import net.syrero.furmutage.ai.eugc_drone_ai.DroneGrenadeAttackGoal;
import net.syrero.furmutage.ai.THUDRSCI_drone_ai.DroneMoveControl;
import net.syrero.furmutage.ai.eugc_drone_ai.DroneRangedAttackGoal;
import net.syrero.furmutage.entity.projectiles.THUDRSCIBreachingPipeBombProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIDroneBulletProjectile;
import net.syrero.furmutage.entity.projectiles.THUDRSCIShockGrenadeProjectile;
import net.syrero.furmutage.item.ModItems;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Flying drone whose kind is a synced int: 0 bullet, 1 melee, 2 grenade. m_8099_ registers a
 * different attack goal per kind.
 */
public class THUDRSCIDroneEntity extends Monster implements RangedAttackMob {
    /**
     * Synced entity data holding 0, 1 or 2 from pickDroneType, or whatever int a loaded tag
     * supplies.
     */
    private static final EntityDataAccessor<Integer> DRONE_TYPE =
            SynchedEntityData.m_135353_(THUDRSCIDroneEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Based on nextInt(100): 0–24 gives melee, 25–49 gives grenade, 50–99 gives bullet.
     */
    protected int pickDroneType() {
        // For example, a roll of 37 fails the first check, passes the second and returns 2, the
        // grenade kind.
        int random = this.f_19796_.m_188503_(100);
        if (random < 25) return 1; // Melee - 25%
        if (random < 50) return 2; // Grenade - 25%
        return 0; // Bullet - 50%
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The type is chosen once, while synced data is defined. m_8099_ branches on the stored
        // value.
        this.f_19804_.m_135372_(DRONE_TYPE, this.pickDroneType());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saving the synced type lets a reloaded drone keep its kind instead of a fresh roll.
        tag.m_128405_("DroneType", this.getDroneType());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A loaded drone has already rolled a type; a saved value that differs replaces it, while
        // a tag without the key keeps the new roll.
        if (tag.m_128441_("DroneType")) {
            int type = tag.m_128451_("DroneType");
            if (type != this.getDroneType()) {
                // The synced value must be written before createAttackGoal runs, because that
                // method reads it to choose the goal.
                this.f_19804_.m_135381_(DRONE_TYPE, type);
                // If no attack goal exists yet, only the stored type changes; otherwise the old
                // goal is removed and a new one joins at priority 2, the slot m_8099_ used.
                if (this.attackGoal != null) {
                    this.f_21345_.m_25363_(this.attackGoal);
                    this.attackGoal = this.createAttackGoal();
                    this.f_21345_.m_25352_(2, this.attackGoal);
                }
            }
        }
    }

    /**
     * No initializer: one would run after the superclass constructor and overwrite a goal m_8099_
     * stored, if m_8099_ was called from there.
     */
    private Goal attackGoal;

    /**
     * Chooses from the current synced type, so DRONE_TYPE must be set first; any value other than
     * 1 or 2, including an unexpected one from a tag, falls through to the ranged goal.
     */
    private Goal createAttackGoal() {
        if (this.isMeleeType()) {
            return new MeleeAttackGoal(this, 1.2D, false);
        } else if (this.isGrenadeType()) {
            return new DroneGrenadeAttackGoal(this, 1.0D, 100);
        }
        return new DroneRangedAttackGoal(this, 1.0D, 20, 16.0F);
    }

    public int getDroneType() { return this.f_19804_.m_135370_(DRONE_TYPE); }
    public boolean isMeleeType() { return getDroneType() == 1; }
    public boolean isGrenadeType() { return getDroneType() == 2; }
    /**
     * True for exactly 0 only; a loaded value outside 0 to 2 makes all three checks false.
     */
    public boolean isBulletType() { return getDroneType() == 0; }

    public THUDRSCIDroneEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21342_ = new DroneMoveControl(this);
        this.m_20242_(true);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // A FlyingPathNavigation plans routes through the air instead of along the ground.
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.m_26440_(false);
        navigation.m_7008_(true);
        navigation.m_26443_(true);
        return navigation;
    }

    @Override
    protected float m_274460_() {
        return (float)this.m_21133_(Attributes.f_22279_);
    }

    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    public final AnimationState attackAnimationState = new AnimationState();
    public int attackAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }
    }

    /**
     * Idle starts once and keeps running. While f_20911_ holds, attack restarts each time the
     * 15-tick timeout runs out. Otherwise the timeout keeps counting below zero, which only keeps
     * the <= 0 checks true.
     */
    private void setupAnimationStates() {
        if (!this.idleAnimationState.m_216984_()) {
            this.idleAnimationState.m_216977_(this.f_19797_);
        }

        // With f_20911_ true on every call, call 1 starts the state and sets 15, calls 2 to 16
        // count the timeout down to 0, and call 17 restarts it: a 16-call cycle.
        if (this.f_20911_ && this.attackAnimationTimeout <= 0) {
            this.attackAnimationTimeout = 15;
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.attackAnimationTimeout;
        }

        // A started attack finishes its window: if f_20911_ turns false at call 5, leaving the
        // timeout at 11, the state is stopped at call 16, when the timeout reaches 0.
        if (!this.f_20911_ && this.attackAnimationTimeout <= 0) {
            this.attackAnimationState.m_216973_();
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        // The partial tick is scaled 8x and capped at 1.0; any pose other than STANDING feeds 0.
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 8.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    @Override
    protected void m_8099_() {
        // Priority 1 is the lowest number used, so FloatGoal still outranks the attack goal.
        this.f_21345_.m_25352_(1, new FloatGoal(this));

        // Kept in attackGoal so m_7378_ can remove this exact instance when the type changes.
        this.attackGoal = this.createAttackGoal();
        this.f_21345_.m_25352_(2, this.attackGoal);

        this.f_21345_.m_25352_(3, new DroneFlyingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Villagers, iron golems and revenge share priority 1; players come after at priority 2.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Villager.class, true, false));
        // The false second flag lets a villager or golem be chosen without a reachable path; it
        // must still be seen.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, IronGolem.class, true, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Returned by m_6121_; ambient sounds in m_8032_ use the quieter DRONE_AMBIENT_VOLUME instead.
     */
    public static final float DRONE_SOUND_VOLUME = 0.5F;
    public static final float DRONE_AMBIENT_VOLUME = 0.2F;

    public static AttributeSupplier.Builder m_21552_() {
        // Starts from LivingEntity's defaults, not Monster's, and sets five values, including
        // f_22282_ at 0.
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22282_, 0.0D)
                .m_22268_(Attributes.f_22277_, 15.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.EUGC_DRONE_AMBIENT.get();
    }

    @Override
    public void m_8032_() {
        // Plays the ambient event at 0.2 volume and m_6100_ pitch through the m_5496_ override
        // below, so that method's checks apply.
        SoundEvent sound = this.m_7515_();
        if (sound != null) {
            this.m_5496_(sound, DRONE_AMBIENT_VOLUME, this.m_6100_());
        }
    }

    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Plays nothing if either check fails. The base implementation is not called.
        if (!this.m_20067_() && !this.m_9236_().m_5776_()) {
            this.m_9236_().m_6269_(null, this, sound, this.m_5720_(), volume, pitch);
        }
    }

    @Override
    protected float m_6121_() {
        return DRONE_SOUND_VOLUME;
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ModSounds.EUGC_DRONE_HURT.get();
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.EUGC_DRONE_DEATH.get();
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Ignores three specific sources and any message id containing "fire" or "lava". It also
        // ignores damage from drone bullets, shock grenades and pipe bombs, whether direct or
        // causing.
        if (source == this.m_9236_().m_269111_().m_269549_()
                || source == this.m_9236_().m_269111_().m_269387_()
                || source == this.m_9236_().m_269111_().m_269233_()
                || source.m_19385_().contains("fire")
                || source.m_19385_().contains("lava")) {
            return false;
        }
        // Only m_7640_ is tested for bullets, whereas the grenade and pipe bomb checks below also
        // test m_7639_.
        if (source.m_7640_() instanceof THUDRSCIDroneBulletProjectile) {
            return false;
        }
        if (source.m_7640_() instanceof THUDRSCIShockGrenadeProjectile
                || source.m_7639_() instanceof THUDRSCIShockGrenadeProjectile
                || (source.m_19385_().contains("explosion") && source.m_7639_() instanceof THUDRSCIShockGrenadeProjectile)) {
            return false;
        }
        if (source.m_7640_() instanceof THUDRSCIBreachingPipeBombProjectile
                || source.m_7639_() instanceof THUDRSCIBreachingPipeBombProjectile
                || (source.m_19385_().contains("explosion") && source.m_7639_() instanceof THUDRSCIBreachingPipeBombProjectile)) {
            return false;
        }
        // Anything not filtered above goes through the normal damage handling.
        return super.m_6469_(source, amount);
    }

    @Override
    protected boolean m_142039_() {
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public void m_6504_(LivingEntity target, float velocity) {
    }

    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        return false;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // A 50% roll for one extra raw thunderium nugget, on top of the normal drops and
        // independent of looting.
        if (this.f_19796_.m_188499_()) {
            this.m_19983_(new ItemStack(ModItems.THUNDERIUM_RAW_NUGGET.get()));
        }
    }
}
