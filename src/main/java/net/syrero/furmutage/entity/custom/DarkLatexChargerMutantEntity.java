/*
 * Hostile charger mob whose tick splits by side: the client drives attack and idle animation
 * states from a synced attack flag. The server counts down a cooldown for its targeting sound and,
 * every fifth tick, breaks tagged blocks around it. setChargerAttack writes that flag and
 * setupAnimationStates reads it, so the animation follows whatever code sets it. Gaining a target
 * from none plays a sound at most once per 300 ticks. Fire and lava damage is refused, and m_7023_
 * replaces normal fluid movement with its own water and lava handling.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.latex_beast_ai.ChangedStyleLeapAtTargetGoal;
import net.syrero.furmutage.ai.latex_beast_ai.DarkLatexChargerMutantAi;
import net.syrero.furmutage.sound.ModSounds;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DarkLatexChargerMutantEntity extends Monster {
    /**
     * Strength given to m_19920_ by m_7023_ while in water; the lava value is used instead when
     * m_20077_ holds, so input pushes over twice as hard in lava (1.15 against 0.51).
     */
    private static final float WATER_MOVE_RELATIVE = 0.51F;
    private static final float LAVA_MOVE_RELATIVE = 1.15F;
    /** Multiplier applied to the whole movement vector each tick while in lava. */
    private static final float LAVA_MOVEMENT_RETAIN = 0.5F;

    public DarkLatexChargerMutantEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_274367_(1.0F);
    }

    /**
     * Synced flag registered as false in m_8097_; setChargerAttack is the only writer in this
     * class and setupAnimationStates the reader, so a value set on one side reaches the client
     * animation.
     */
    private static final EntityDataAccessor<Boolean> CHARGER_ATTACK =
            SynchedEntityData.m_135353_(DarkLatexChargerMutantEntity.class, EntityDataSerializers.f_135035_);

    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * Client countdown for the attack animation. It is set to 20 when an attack starts and
     * decremented on every other call to setupAnimationStates. It has no floor, so it keeps
     * sinking below zero while idle; every check uses <= 0 or > 0, so negative values act like
     * zero.
     */
    public int attackAnimationTimeout = 0;

    public final AnimationState idleAnimationState = new AnimationState();

    /**
     * Server-side: set to 300 when the targeting sound plays and decremented once per server tick
     * down to 0, which blocks a repeat for 300 ticks.
     */
    private int targetSoundCooldownTicks = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        } else {
            if (this.targetSoundCooldownTicks > 0) {
                this.targetSoundCooldownTicks--;
            }

            // The sweep runs only when f_19797_ is a multiple of 5, e.g. on ticks 0, 5 and 10,
            // cutting its block reads to a fifth.
            if (this.f_19797_ % 5 == 0) {
                this.destroyNearbyLeaves();
            }
        }
    }

    private void destroyNearbyLeaves() {
        // The bounding box, grown by 1.0 on every side, becomes inclusive block corners. For
        // example, a box spanning x 10.3 to 11.2 grows to 9.3 to 12.2, so columns 9 through 12 are
        // checked.
        AABB boundingBox = this.m_20191_().m_82400_(1.0);
        BlockPos minPos = BlockPos.m_274561_(boundingBox.f_82288_, boundingBox.f_82289_, boundingBox.f_82290_);
        BlockPos maxPos = BlockPos.m_274561_(boundingBox.f_82291_, boundingBox.f_82292_, boundingBox.f_82293_);

        for (int x = minPos.m_123341_(); x <= maxPos.m_123341_(); x++) {
            for (int y = minPos.m_123342_(); y <= maxPos.m_123342_(); y++) {
                for (int z = minPos.m_123343_(); z <= maxPos.m_123343_(); z++) {
                    BlockPos checkPos = new BlockPos(x, y, z);
                    BlockState blockState = this.m_9236_().m_8055_(checkPos);
                    // Only blocks carrying the BlockTags.f_13035_ tag are broken; every other
                    // block in the box is left alone.
                    if (blockState.m_204336_(BlockTags.f_13035_)) {
                        this.m_9236_().m_46961_(checkPos, true);
                    }
                }
            }
        }
    }

    @Override
    public void m_6710_(@Nullable LivingEntity pTarget) {
        // The old target is read before super.m_6710_ replaces it. The sound below therefore fires
        // only on a change from no target to some target, not when switching targets or clearing
        // one.
        LivingEntity previousTarget = this.m_5448_();
        super.m_6710_(pTarget);

        if (!this.m_9236_().m_5776_() && pTarget != null && previousTarget == null) {
            // For example, a target gained at tick 0 plays the sound; losing it and gaining
            // another at tick 100 stays silent, because 200 ticks of cooldown remain.
            if (this.targetSoundCooldownTicks <= 0) {
                this.m_9236_().m_6263_(null,
                        this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        ModSounds.LATEX_CHARGER_TARGETS.get(),
                        this.m_5720_(), 1.0F, 1.0F);
                this.targetSoundCooldownTicks = 300;
            }
        }
    }

    /**
     * While the flag stays true, m_216977_ is called again each time the timeout has counted down
     * from 20 to 0, about every 21 calls. Idle is stopped while the attack state runs or time
     * remains, and started only if it is not already running.
     */
    private void setupAnimationStates() {
        if (this.isChargerAttack() && this.attackAnimationTimeout <= 0) {
            this.attackAnimationTimeout = 20;
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.attackAnimationTimeout;
        }

        // The attack state stops only once the flag is off and the timeout has expired, so
        // clearing the flag still lets the current 20-tick window finish.
        if (!this.isChargerAttack() && this.attackAnimationTimeout <= 0) {
            this.attackAnimationState.m_216973_();
        }

        if (this.attackAnimationState.m_216984_() || this.attackAnimationTimeout > 0) {
            this.idleAnimationState.m_216973_();
        } else if (!this.idleAnimationState.m_216984_()) {
            this.idleAnimationState.m_216977_(this.f_19797_);
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        super.m_267689_(pPartialTick);
    }

    public void setChargerAttack(boolean flag) {
        this.f_19804_.m_135381_(CHARGER_ATTACK, flag);
    }

    public boolean isChargerAttack() {
        return (boolean) this.f_19804_.m_135370_(CHARGER_ATTACK);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CHARGER_ATTACK, false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers rank higher, so the charger AI at 1 outranks strolling at 2 and the leap
        // at 3.
        this.f_21345_.m_25352_(1, new DarkLatexChargerMutantAi(this, 1.4, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8, 120, false));
        this.f_21345_.m_25352_(3, new ChangedStyleLeapAtTargetGoal(this, 0.5f));
        // The door goal is added only if GoalUtils.m_26894_ accepts this mob at registration; that
        // check is not repeated later.
        if (GoalUtils.m_26894_(this)) {
            this.f_21345_.m_25352_(4, new OpenDoorGoal(this, true));
        }

        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Villager.class, 8.0F, 0.2F));

        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{WhiteLatexEntity.class})).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        // Players rank above villagers and iron golems; each nearest-target goal gets 10, true,
        // false and no extra predicate.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                null));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, 10, true, false,
                null));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, 10, true, false,
                null));
    }

    public static AttributeSupplier.Builder m_21552_() {
        // The first value is written as 40.0 * 6, which evaluates to 240.0; the rest are literals
        // layered on Monster.m_21183_.
        return Monster.m_21183_()
                .m_22268_(Attributes.f_22276_, 40.0 * 6)
                .m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22285_, 12.0D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22282_, 2.0D)
                .m_22268_(Attributes.f_22277_, 25.0D)
                .m_22268_(Attributes.f_22288_, 5.0D)
                .m_22268_(Attributes.f_22278_, 10.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.LATEX_CHARGER_AMBIENT.get();
    }

    @Override
    protected @Nullable SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ModSounds.LATEX_CHARGER_HURT.get();
    }

    @Override
    protected @Nullable SoundEvent m_5592_() {
        return ModSounds.LATEX_CHARGER_DEATH.get();
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Melee goes through the same DarkLatexTransfurMeleeHelper entry point as the infected
        // chicken, cow and dolphin, and its boolean is returned as this hit's result.
        return DarkLatexTransfurMeleeHelper.doHurtTarget(this, target);
    }

    // Игнорируем урон от огня и лавы
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Three sources are matched by identity against the level's m_269111_ instances. Any other
        // source whose m_19385_ text contains "fire" or "lava" (a case-sensitive check) is refused
        // as well. Returning false here means none of super.m_6469_ runs.
        if (pSource == m_9236_().m_269111_().m_269549_() ||
                pSource == m_9236_().m_269111_().m_269387_() ||
                pSource == m_9236_().m_269111_().m_269233_() ||
                (pSource.m_19385_() != null && (pSource.m_19385_().contains("fire") ||
                        pSource.m_19385_().contains("lava")))) {
            return false;
        }

        return super.m_6469_(pSource, pAmount);
    }

    @Override
    protected float m_6108_() {
        return 0.0F;
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        // The custom path runs only when m_21515_ holds and the mob is in water or lava; in any
        // other case the parent's m_7023_ handles movement.
        if (this.m_21515_()) {
            if (this.m_20069_() || this.m_20077_()) {
                float speedMultiplier = this.m_20077_() ? LAVA_MOVE_RELATIVE : WATER_MOVE_RELATIVE;
                // Order matters: input is added to the velocity first, the mob then moves by that
                // velocity, and only afterwards is it damped, so damping shapes the next tick
                // rather than this move.
                this.m_19920_(speedMultiplier, pTravelVector);
                this.m_6478_(net.minecraft.world.entity.MoverType.SELF, this.m_20184_());
                if (this.m_20077_()) {
                    // Multiplying by 0.5 halves speed each tick, for example 0.2 → 0.1 → 0.05.
                    this.m_20256_(this.m_20184_().m_82490_(LAVA_MOVEMENT_RETAIN));
                } else {
                    this.m_20256_(this.m_20184_().m_82490_(this.m_6108_()));
                }
                // Returning here keeps super.m_7023_ from applying its own fluid movement on top
                // of this in the same tick.
                return;
            }
        }
        super.m_7023_(pTravelVector);
    }
}
