/*
 * Defines a hostile Monster that keeps one synced boolean attack flag, set through
 * setmutantLimbsAttack and read on each m_8119_ call to start and stop the idle and attack
 * AnimationStates. m_8097_ must define that flag before anything reads or writes it. m_8099_
 * registers movement, look and target goals, and m_21552_ builds the attribute values. m_6469_
 * refuses selected damage sources, and m_7023_ with m_6108_ replaces liquid movement.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.latex_beast_ai.ChangedStyleLeapAtTargetGoal;
import net.syrero.furmutage.ai.latex_beast_ai.LatexTenticleLimbsMutantAi;
import net.syrero.furmutage.ai.scary.SpookyFollowPlayerGoal;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LatexTenticleLimbsMutantEntity extends Monster {


    public LatexTenticleLimbsMutantEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * A single class-wide key into f_19804_. Its default is set in m_8097_, and both the setter
     * and the getter go through it.
     */
    private static final EntityDataAccessor<Boolean> LATEX_TENTICLE_LIMBS_MUTANT_ATTACK =
            SynchedEntityData.m_135353_(LatexTenticleLimbsMutantEntity.class, EntityDataSerializers.f_135035_);

    // 1. The Idle State counter
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    // 2. The Attack State counter
    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * Counts down by one on each setupAnimationStates call that does not start an attack. While
     * the flag stays false it keeps falling below zero, and any value at or below zero counts as
     * expired.
     */
    public int attackAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Animations are only driven on the client
        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }
    }

    /**
     * Driven only from m_8119_. Idle depends on the movement vector alone, and attack depends on
     * the synced flag together with the countdown.
     */
    private void setupAnimationStates() {
        // --- IDLE LOGIC ---
        // Play Idle only when standing still
        if (this.m_20184_().m_165925_() < 1.0E-6) {
            if (!this.idleAnimationState.m_216984_()) {
                // Starting only when not already started keeps the first f_19797_ as the start
                // tick, so a still mob does not restart its idle animation every call.
                this.idleAnimationState.m_216977_(this.f_19797_);
            }
        } else {
            // Once moving, immediately clear the Idle flag
            this.idleAnimationState.m_216973_();
        }

        // --- ATTACK LOGIC ---
        if (ismutantLimbsAttack() && attackAnimationTimeout <= 0) {
            // Example: the flag becomes true with the timeout at 0, so the timeout is set to 20
            // and the attack starts. The next 20 calls take the else branch down to 0, so a flag
            // that stays true restarts the animation every 21 calls.
            attackAnimationTimeout = 20; // 1 second duration
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else {
            --attackAnimationTimeout;
        }

        // Stopping needs both a false flag and an expired timeout, so a flag cleared mid-swing
        // still lets the started animation run out.
        if (!ismutantLimbsAttack() && attackAnimationTimeout <= 0) {
            this.attackAnimationState.m_216973_();
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        // Example: a pPartialTick of 0.1 gives 0.6, while 0.5 gives 3.0, which is capped to 1.0.
        // Any pose other than STANDING passes 0 to f_267362_.
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6.0F, 1.0F);
        } else {
            f = 0.0F;
        }

        this.f_267362_.m_267566_(f, 0.2F);
    }

    public void setmutantLimbsAttack(boolean mutantLimbsAttack) {
        this.f_19804_.m_135381_(LATEX_TENTICLE_LIMBS_MUTANT_ATTACK, mutantLimbsAttack);
    }
    public boolean ismutantLimbsAttack() {
        return (boolean) this.f_19804_.m_135370_(LATEX_TENTICLE_LIMBS_MUTANT_ATTACK);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The entry has to be defined here with false as its default, or the getter and setter
        // have no entry to use.
        this.f_19804_.m_135372_(LATEX_TENTICLE_LIMBS_MUTANT_ATTACK, false);
    }

    private static final int MOB_FLAG_AGGRESSIVE = 4;
    protected void m_8099_() {
        // Lower numbers have higher priority in f_21345_. Two goals share priority 3 and two share
        // priority 8.
        this.f_21345_.m_25352_(1, new LatexTenticleLimbsMutantAi(this, 1, true));

        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.3, 120, false));
        this.f_21345_.m_25352_(3, new SpookyFollowPlayerGoal(this));


        this.f_21345_.m_25352_(4, new ChangedStyleLeapAtTargetGoal(this, 0.4F));

        // Checked once, when the goals are registered, so the door goal exists only if
        // GoalUtils.m_26894_ held at that moment.
        if (GoalUtils.m_26894_(this)) {
            this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
        }
        this.f_21345_.m_25352_(6, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 7.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Villager.class, 7.0F, 0.2F));


        // Both goals at priority 1 exclude WhiteLatexEntity attackers from retaliation. Only this
        // first one also receives m_26044_ with an empty class array.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{WhiteLatexEntity.class}).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{WhiteLatexEntity.class}));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Villager.class, true, false));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, IronGolem.class, true, false));
    }


    public static AttributeSupplier.Builder m_21552_() {
        return Monster.m_21183_()
                .m_22268_(Attributes.f_22276_, 150)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22285_, 10)
                .m_22268_(Attributes.f_22281_, 10)
                .m_22268_(Attributes.f_22282_, 0)
                .m_22268_(Attributes.f_22277_, 16.00)
                .m_22268_(Attributes.f_22288_, 5.00);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12592_;
    }


    @Nullable
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return SoundEvents.f_12596_;
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12595_;
    }




    public boolean m_5825_() {
        return true;
    }

    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Three fixed sources from m_269111_, and any source whose m_19385_ contains "fire" or
        // "lava" as a case-sensitive substring, return false before super runs, so no damage
        // handling happens.
        if (pSource == m_9236_().m_269111_().m_269549_() || pSource == m_9236_().m_269111_().m_269387_()
                || pSource == m_9236_().m_269111_().m_269233_() || (pSource.m_19385_().contains("fire")
                || pSource.m_19385_().contains("lava"))) {
            return false;
        } else {
            return super.m_6469_(pSource, pAmount);
        }
    }


    @Override
    protected float m_6108_() {
        // m_7023_ multiplies the velocity by this value after each move in water, so the result is
        // always zero there.
        return 0.0F;
    }

    @Override
    public void m_7023_(Vec3 pTravelVector) {
        if (this.m_21515_() && (this.m_20069_() || this.m_20077_())) {
            // The input factor is 1.0, or 1.3 while m_20077_ is true. After moving, lava halves the
            // motion and water scales it by the water slow-down, so no speed builds up between moves.
            float f = this.m_20077_() ? 1.3f : 1.0F;
           this.m_19920_(f, pTravelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Example: a velocity of (0.2, 0, 0.1) becomes (0.1, 0, 0.05) in lava and (0, 0, 0) in
            // water.
            this.m_20256_(this.m_20184_().m_82490_(this.m_20077_() ? 0.5 : this.m_6108_()));
        } else {
            super.m_7023_(pTravelVector);
        }
    }
}
