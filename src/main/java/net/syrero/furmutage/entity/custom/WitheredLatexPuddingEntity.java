/*
 * A hostile monster that refuses several damage sources, has its own movement while in either
 * fluid check, and drives an idle animation on the client. Each tick on the client side, it starts
 * the idle animation once its motion falls below a small threshold and stops it while it moves.
 * Its goals provide melee, leaping, conditional door opening, floating and looking. Targets are
 * whoever hurt it, then players, villagers and iron golems, in that priority order.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.latex_beast_ai.ChangedStyleLeapAtTargetGoal;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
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

public class WitheredLatexPuddingEntity extends Monster {

    public WitheredLatexPuddingEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Within this class it changes only in setupAnimationStates, which runs only when m_5776_ is
     * true.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }
    }
    private void setupAnimationStates() {
        // Motion under 0.000001 counts as standing still. Starting only when the state is not
        // already started keeps the animation from restarting every tick.
        if(this.m_20184_().m_165925_() < 0.000001) {
            if(!idleAnimationState.m_216984_()) {
                idleAnimationState.m_216977_(this.f_19797_);
            }
        } else {
            idleAnimationState.m_216973_();
        }
    }

    @Override
    protected void m_267689_(float partialTick) {
        float f;
        // In the STANDING pose the value grows with partialTick and is capped at 1: partialTick
        // 0.1 gives 0.6, and 0.2 or more gives 1. Any other pose passes 0.
        if(this.m_20089_() == Pose.STANDING) {
            f = Math.min(partialTick * 6f, 1f);
        } else {
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }
    public final AnimationState attackAnimationState = new AnimationState();
    public int attackAnimationTimeout = 0;


    @Override
    protected void m_8099_() {
        // The parent's m_8099_ is not called, so these are the only goals; the true flag keeps the
        // melee goal chasing a target it cannot see.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.3D, 120, false));
        this.f_21345_.m_25352_(4, new ChangedStyleLeapAtTargetGoal(this, .4f));

        // Door opening is added only when GoalUtils.m_26894_ accepts this mob at setup time.
        if (GoalUtils.m_26894_(this)) {
            this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
        }

        this.f_21345_.m_25352_(6, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 7f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Shares priority 8 with RandomLookAroundGoal; 0.2f is the chance argument of
        // LookAtPlayerGoal.
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Villager.class, 7f, 0.2f));

        // Both hurt-by goals share priority 1. Only the first is built with WhiteLatexEntity.class
        // and then m_26044_.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, WhiteLatexEntity.class).m_26044_());
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));

        // Each true flag requires the target to be in sight; priorities 2 to 4 prefer players,
        // then villagers, then iron golems.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true, false));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, true, false));
    }

    public static AttributeSupplier.Builder m_21552_() {
        return Monster.m_21183_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 1.0)
                .m_22268_(Attributes.f_22285_, 2.0)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22282_, 0.0)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22268_(Attributes.f_22288_, 2.0);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12592_;
    }

    protected @Nullable SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoundEvents.f_12596_;
    }

    protected @Nullable SoundEvent m_5592_() {
        return SoundEvents.f_12595_;
    }

    /**
     * Public getter and setter for the inherited f_20913_ field, which read and write it directly.
     */
    public int getSwingTime() {
        return f_20913_;
    }
    public void setSwingTime(int swingTime) {
        this.f_20913_ = swingTime;
    }

    private static final int MOB_FLAG_AGGRESSIVE = 4;

    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {

        // The damage is dropped by returning false without calling the parent when the source is
        // one of three sources taken from m_269111_, or when its m_19385_ id contains "fire" or
        // "lava". String.contains is case-sensitive.
        if (source == this.m_9236_().m_269111_().m_269549_() || source == this.m_9236_().m_269111_().m_269387_() || source == this.m_9236_().m_269111_().m_269233_() || source.m_19385_().contains("fire") || source.m_19385_().contains("lava")) {
            return false;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // The custom movement applies only when m_21515_ holds and one of the two fluid checks is
        // true; otherwise the parent's m_7023_ handles movement.
        if (this.m_21515_() && (this.m_20069_() || this.m_20077_())) {
            // Strength is 1.3 under the second fluid check and 1.0 under the first; it is applied
            // to the input vector by m_19920_ before the move.
            float moveSpeed = this.m_20077_() ? 1.3F : 1.0F;

            this.m_19920_(moveSpeed, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is scaled by 0.5 while the second fluid check holds and by 0.8 otherwise,
            // so it is damped every tick; for example 0.1 becomes 0.05 in lava.
            this.m_20256_(this.m_20184_().m_82490_(this.m_20077_() ? 0.5D : 0.8D));
            // Returning here skips the parent's m_7023_ for this tick.
            return;
        }

        super.m_7023_(travelVector);
    }

}
