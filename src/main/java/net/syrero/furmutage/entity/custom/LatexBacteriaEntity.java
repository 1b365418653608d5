/*
 * A hostile mob that picks one of two phage variants when it is built and hands each melee hit to
 * a helper that applies that variant. Each m_8119_ call runs the parent's version first. When
 * m_5776_ is false it then updates the wall-climb flag and lifts vertical motion. When m_5776_ is
 * true it drives the idle, walk and jump animation states instead. The JUMPING flag lives in
 * synched entity data, is written by m_6862_ and is read by isJumping. This is how the animation
 * branch sees the jump state.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.BacteriaJumpAttackGoal;
import net.syrero.furmutage.ai.latex_beast_ai.ChangedStyleLeapAtTargetGoal;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LatexBacteriaEntity extends Monster {
	/**
	 * Registered against this class in synched data. m_8097_ defines it as false and m_6862_
	 * overwrites it on every call.
	 */
	private static final EntityDataAccessor<Boolean> JUMPING =
		SynchedEntityData.m_135353_(LatexBacteriaEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Drawn once in the constructor from pLevel and final, so every hit from this mob uses the
	 * same variant.
	 */
	private final boolean targetPhageMale;
	/**
	 * updateWallClimb clears this at the start of every call, so it stays true only while all the
	 * climb conditions keep holding.
	 */
	private boolean wallClimbing;
	public final AnimationState idleAnimationState = new AnimationState();
	private int idleAnimationTimeout = 0;
	public final AnimationState walkAnimationState = new AnimationState();
	public final AnimationState jumpAnimationState = new AnimationState();
	/**
	 * Counts calls until the jump animation may restart or stop. It is set to 20 on start,
	 * decremented on other calls (it can go negative), and zeroed by m_6862_ on landing.
	 */
	public int jumpAnimationTimeout = 0;

	public LatexBacteriaEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		this.targetPhageMale = pLevel.m_213780_().m_188499_();
		this.m_274367_(1.25F);
	}

	/**
	 * Turns the flag chosen at construction into the male or female phage variant. The melee
	 * helper calls this on every hit.
	 */
	public TransfurVariant<?> getTargetPhageVariant() {
		return this.targetPhageMale
			? ChangedTransfurVariants.PHAGE_LATEX_WOLF_MALE.get()
			: ChangedTransfurVariants.PHAGE_LATEX_WOLF_FEMALE.get();
	}

	@Override
	public boolean m_7327_(Entity target) {
		// The whole hit is delegated, and the helper's result is returned unchanged.
		return LatexBacteriaTransfurMeleeHelper.doHurtTarget(this, target);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The two checks are exclusive, so climbing logic and animation updates never run in the
		// same call.
		if (!this.m_9236_().m_5776_()) {
			this.updateWallClimb();
		}
		if (this.m_9236_().m_5776_()) {
			setupAnimationStates();
		}
	}

	/**
	 * The flag is reset first and returns false unless f_19862_ holds, a target exists and m_6084_
	 * is true for it, the target is more than 0.5 higher, and m_165925_ of motion exceeds 0.0001.
	 */
	private void updateWallClimb() {
		this.wallClimbing = false;
		LivingEntity target = this.m_5448_();
		if (!this.f_19862_ || target == null || !target.m_6084_()) {
			return;
		}
		double heightDiff = target.m_20186_() - this.m_20186_();
		boolean movingTowardTarget = this.m_20184_().m_165925_() > 0.0001;
		if (heightDiff > 0.5 && movingTowardTarget) {
			this.wallClimbing = true;
			Vec3 motion = this.m_20184_();
			// Keeps x and z and floors y at 0.18. For example, a falling y of -0.08 becomes 0.18,
			// while a y of 0.3 is kept as it is.
			this.m_20334_(motion.f_82479_, Math.max(motion.f_82480_, 0.18), motion.f_82481_);
		}
	}

	@Override
	public boolean m_6147_() {
		// True if either the climb flag or the parent's own check is true.
		return this.wallClimbing || super.m_6147_();
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		// When both checks hold, the parent's travel is skipped. Input is applied at 0.12 and the
		// mob moves. Then a y below 0.06 is raised to 0.06, for example -0.2 becomes 0.06.
		// Otherwise all three axes are scaled by 0.9, so a y of 0.1 becomes 0.09.
		if (this.m_21515_() && this.m_20069_()) {
			this.m_19920_(0.12F, travelVector);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			Vec3 motion = this.m_20184_();
			if (motion.f_82480_ < 0.06) {
				this.m_20334_(motion.f_82479_, 0.06, motion.f_82481_);
			} else {
				this.m_20256_(motion.m_82542_(0.9, 0.9, 0.9));
			}
		} else {
			super.m_7023_(travelVector);
		}
	}

	public boolean m_6040_() {
		return true;
	}

	private void configureNavigation() {
		// Only ground navigation is changed, and other navigation types are left as they are.
		// m_8099_ calls this before it adds goals.
		if (this.m_21573_() instanceof GroundPathNavigation groundNav) {
			groundNav.m_7008_(true);
		}
	}

	private void setupAnimationStates() {
		// Idle needs the m_165925_ measure to be below 1.0E-6 and walk needs it to be above
		// 1.0E-6, so a value of exactly 1.0E-6 starts neither. Each state is started at f_19797_
		// only if it is not already running, so it is not restarted every call.
		if (this.m_20184_().m_165925_() < 1.0E-6 && this.m_20096_()) {
			if (!this.idleAnimationState.m_216984_()) {
				this.idleAnimationState.m_216977_(this.f_19797_);
			}
		} else {
			this.idleAnimationState.m_216973_();
		}
		if (this.m_20184_().m_165925_() > 1.0E-6 && this.m_20096_() && !this.isJumping()) {
			if (!this.walkAnimationState.m_216984_()) {
				this.walkAnimationState.m_216977_(this.f_19797_);
			}
		} else {
			this.walkAnimationState.m_216973_();
		}
		// Starts the jump animation when JUMPING is set and the timer has run out, then blocks a
		// restart for the next 20 calls.
		if (this.isJumping() && this.jumpAnimationTimeout <= 0) {
			this.jumpAnimationTimeout = 20;
			this.jumpAnimationState.m_216977_(this.f_19797_);
		} else {
			this.jumpAnimationTimeout--;
		}
		// Stops the animation only once jumping has ended and the timer has run out, so even a
		// short jump plays for up to 20 calls.
		if (!this.isJumping() && this.jumpAnimationTimeout <= 0) {
			this.jumpAnimationState.m_216973_();
		}
	}

	@Override
	protected void m_267689_(float pPartialTick) {
		float f;
		// In the STANDING pose the partial tick is scaled by 8 and capped at 1, so 0.1 gives 0.8
		// and 0.2 gives 1.0. Any other pose gives 0.
		if (this.m_20089_() == Pose.STANDING) {
			f = Math.min(pPartialTick * 8.0F, 1.0F);
		} else {
			f = 0.0F;
		}
		this.f_267362_.m_267566_(f, 0.5F);
	}

	@Override
	public void m_6862_(boolean jumping) {
		super.m_6862_(jumping);
		// Copies the value into synched data so that isJumping reads it.
		this.f_19804_.m_135381_(JUMPING, jumping);
		// Zeroing the timer on landing lets the stop check end the animation at once and lets the
		// next jump start it again straight away.
		if (!jumping && this.m_20096_()) {
			this.jumpAnimationTimeout = 0;
		}
	}

	public boolean isJumping() {
		return this.f_19804_.m_135370_(JUMPING);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(JUMPING, false);
	}

	protected void m_8099_() {
		this.configureNavigation();
		// Lower numbers take priority. OpenDoorGoal is added only when GoalUtils.m_26894_ passes.
		// Targeting prefers whoever hurt this mob, then players, then villagers.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new BacteriaJumpAttackGoal(this, 1.2, true));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(4, new ChangedStyleLeapAtTargetGoal(this, 0.4F));
		if (GoalUtils.m_26894_(this)) {
			this.f_21345_.m_25352_(5, new OpenDoorGoal(this, true));
		}
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 7.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Villager.class, 7.0F, 0.2F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Villager.class, true, false));
	}

	public static AttributeSupplier.Builder m_21552_() {
		// Starts from the Monster defaults and overrides six attributes with the values below.
		return Monster.m_21183_()
			.m_22268_(Attributes.f_22276_, 20.0)
			.m_22268_(Attributes.f_22279_, 0.35)
			.m_22268_(Attributes.f_22281_, 4.0)
			.m_22268_(Attributes.f_22282_, 0.0)
			.m_22268_(Attributes.f_22288_, 5.0)
			.m_22268_(Attributes.f_22277_, 16.0);
	}

	protected SoundEvent m_7515_() {
		return SoundEvents.f_12419_;
	}

	@Nullable
	protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
		return SoundEvents.f_12421_;
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12420_;
	}

	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		return false;
	}
}
