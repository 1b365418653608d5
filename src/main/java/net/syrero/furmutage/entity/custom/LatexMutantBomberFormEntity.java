/*
 * Defines a ChangedEntity form of the bomber that uses REPLICATION transfur. It plays idle drips
 * on the server and drives the same idle and crouch animation states on the client, and it scales
 * the walk animation by pose. Its own AI, transfur attempts and melee are all switched off while
 * getUnderlyingPlayer returns non-null. Its goals hunt living entities filtered by
 * LatexMutantTargetHelper, and explosion damage is cut to a tenth.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.ai.AttributeSpeedMeleeAttackGoal;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.LatexMutantTargetHelper;
import net.syrero.furmutage.util.MutantBomberDripSoundHelper;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LatexMutantBomberFormEntity extends ChangedEntity {

	/**
	 * Countdown to the next idle drip, seeded with 0–49 in the constructor so forms created
	 * together drip out of step.
	 */
	private int dripSoundCooldown;
	private int idleAnimationTimeout = 0;
	public final AnimationState idleAnimationState = new AnimationState();
	public final AnimationState crouchAnimationState = new AnimationState();

	public LatexMutantBomberFormEntity(EntityType<? extends ChangedEntity> entityType, Level level) {
		super(entityType, level);
		this.dripSoundCooldown = level.f_46441_.m_188503_(50);
	}

	@Override
	public boolean m_21515_() {
		// Own AI only runs while no player is underlying this entity.
		return super.m_21515_() && this.getUnderlyingPlayer() == null;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// There is no fuse rhythm here, so while alive the idle countdown advances on every tick
		// that passes this test.
		if (!this.m_9236_().f_46443_ && this.m_6084_()) {
			tickIdleDripSounds();
		}
		if (this.m_9236_().m_5776_()) {
			setupAnimationStates();
		}
	}

	/**
	 * Uses the same thresholds as the bomber: the crouch animation plays while crouching below
	 * 1e-5, and the idle animation restarts every 80–119 calls while standing still below 1e-6.
	 */
	private void setupAnimationStates() {
		if (this.m_6047_()) {
			idleAnimationState.m_216973_();
			if (this.m_20184_().m_165925_() < 1.0E-5D) {
				crouchAnimationState.m_216982_(this.f_19797_);
			} else {
				crouchAnimationState.m_216973_();
			}
		} else {
			crouchAnimationState.m_216973_();
			if (this.m_20184_().m_165925_() < 1.0E-6D) {
				if (this.idleAnimationTimeout <= 0) {
					this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
					idleAnimationState.m_216977_(this.f_19797_);
				} else {
					--this.idleAnimationTimeout;
				}
			} else {
				idleAnimationState.m_216973_();
			}
		}
	}

	private void tickIdleDripSounds() {
		if (--dripSoundCooldown > 0) return;
		dripSoundCooldown = MutantBomberDripSoundHelper.nextIdleCooldown(this.m_9236_());
		MutantBomberDripSoundHelper.playDrip(this.m_9236_(), this);
	}

	protected void m_267689_(float partialTick) {
		// Unlike the bomber's Math.min, this clamp also floors the scale at 0, so a negative
		// partialTick gives 0 rather than a negative scale.
		float scale = this.m_20089_() == Pose.STANDING || this.m_20089_() == Pose.CROUCHING
				? Mth.m_14036_(partialTick * 6.0F, 0.0F, 1.0F)
				: 0.0F;
		this.f_267362_.m_267566_(scale, 0.2F);
	}

	@Override
	protected void m_8099_() {
		// Melee comes first (1), strolling at 0.35 with an interval of 120 comes at 3, and
		// floating is registered only at 5.
		this.f_21345_.m_25352_(1, new AttributeSpeedMeleeAttackGoal(this, false));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.35D, 120, false));
		// The door goal is added only if GoalUtils.m_26894_ accepts this entity when goals are
		// registered; the check is not repeated later.
		if (GoalUtils.m_26894_(this)) {
			this.f_21345_.m_25352_(4, new OpenDoorGoal(this, true));
		}
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 7.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Villager.class, 7.0F, 0.2F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Searches all LivingEntity types but keeps only those that isNonLatexHumanoidVictim
		// accepts. The 10 is the random check interval, true requires sight and false drops the
		// reachability test.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, LatexMutantTargetHelper::isNonLatexHumanoidVictim));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adds six values on top of the shared latex builder, overriding any value it already
		// holds for those attributes.
		return ChangedEntity.createLatexAttributes()
				.m_22268_(Attributes.f_22276_, 20.0D)
				.m_22268_(Attributes.f_22279_, 0.35D)
				.m_22268_(Attributes.f_22277_, 16.0D)
				.m_22268_(Attributes.f_22281_, 3.0D)
				.m_22268_(Attributes.f_22284_, 2.0D)
				.m_22268_(Attributes.f_22282_, 0.0D);
	}

	public TransfurMode getTransfurMode() {
		return TransfurMode.REPLICATION;
	}

	@Override
	public boolean tryTransfurTarget(Entity entity) {
		// Matches the AI gate: with an underlying player this always returns false.
		if (this.getUnderlyingPlayer() != null) {
			return false;
		}
		return super.tryTransfurTarget(entity);
	}

	@Override
	public boolean m_7327_(Entity target) {
		// Uses the same underlying-player gate as tryTransfurTarget; otherwise melee goes to
		// GenericLatexTransfurMeleeHelper with 2.0F.
		if (this.getUnderlyingPlayer() != null) {
			return false;
		}
		return GenericLatexTransfurMeleeHelper.doHurtTarget(this, target, 2.0F);
	}

	protected SoundEvent m_7515_() {
		return null;
	}

	@Override
	public int m_8100_() {
		return Integer.MAX_VALUE;
	}

	@Nullable
	protected SoundEvent m_7975_(@NotNull DamageSource damageSource) {
		return ModSounds.LATEX_MUTANT_BOMBER_HURT.get();
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return ModSounds.LATEX_MUTANT_BOMBER_DEATH.get();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Uses the same explosion test as the bomber, so a blast that would deal 10 lands as 1.
		if (source.m_19385_().contains("explosion") || (source.m_7640_() != null && source.m_7640_().getClass().getSimpleName().contains("Explosion"))) {
			return super.m_6469_(source, amount * 0.1F);
		}
		return super.m_6469_(source, amount);
	}
}
