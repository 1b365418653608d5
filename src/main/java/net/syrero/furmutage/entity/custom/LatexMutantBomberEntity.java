/*
 * Implements a Creeper-based mob that plays drip sounds on the server and drives idle and crouch
 * animation states on the client. The drips come quickly while it is charging an explosion and on
 * a random idle cooldown otherwise. wasChargingExplosion remembers the previous tick, so the fuse
 * drip fires at once when charging begins. A static helper spreads white latex and converts blocks
 * in a sphere around a point. The class also mutes one sound and the ambient hook, cuts explosion
 * damage to a tenth, and hands all spawn decisions to the wasteland cave rule.
 */
package net.syrero.furmutage.entity.custom;

import net.syrero.furmutage.event.WastelandLooseEntitySpawnEvents;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.LatexGunkSpreadHelper;
import net.syrero.furmutage.util.LatexMutantBomberExplosionHelper;
import net.syrero.furmutage.util.MutantBomberDripSoundHelper;
import net.ltxprogrammer.changed.entity.latex.SpreadingLatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LatexMutantBomberEntity extends Creeper {

	/**
	 * Countdowns for the two drip rhythms. The idle countdown is left untouched while charging, so
	 * idle drips resume from where they paused.
	 */
	private int dripSoundCooldown;
	private int fuseDripCooldown;
	/**
	 * Charging state from the previous processed tick, used to detect the tick on which charging
	 * starts.
	 */
	private boolean wasChargingExplosion;

	public LatexMutantBomberEntity(EntityType<? extends Creeper> entityType, Level level) {
		super(entityType, level);
		// A random start of 0–49 keeps bombers created together from dripping in unison; a start
		// of 0 makes the first decrement reach -1, so the drip plays on the first tick.
		this.dripSoundCooldown = level.f_46441_.m_188503_(50);
	}
	public final AnimationState idleAnimationState = new AnimationState();
	public final AnimationState crouchAnimationState = new AnimationState();
	/**
	 * Calls left before the idle animation is restarted; at 0 or below it restarts on the next
	 * still call.
	 */
	private int idleAnimationTimeout = 0;

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Sound logic runs only where this test is false and the entity is alive; the animation
		// states below use the opposite outcome of the same test.
		if (!this.m_9236_().m_5776_() && this.m_6084_()) {
			boolean charging = isChargingExplosion();
			if (charging) {
				// On the first charging tick the fuse countdown is zeroed, so tickFuseDripSounds
				// plays at once instead of waiting out a stale count.
				if (!wasChargingExplosion) {
					fuseDripCooldown = 0;
				}
				tickFuseDripSounds();
			} else {
				tickIdleDripSounds();
			}
			wasChargingExplosion = charging;
		}
		if (this.m_9236_().m_5776_()) {
			setupAnimationStates();
		}
	}

	private boolean isChargingExplosion() {
		// Charging counts as either condition holding: a positive m_32320_(0.0F) value or the
		// m_32311_ flag.
		return m_32320_(0.0F) > 0.0F || m_32311_();
	}

	private void tickIdleDripSounds() {
		// Decrements first, then tests: a countdown of n plays on the n-th call, and
		// MutantBomberDripSoundHelper supplies the next wait.
		if (--dripSoundCooldown > 0) return;
		dripSoundCooldown = MutantBomberDripSoundHelper.nextIdleCooldown(this.m_9236_());
		MutantBomberDripSoundHelper.playDrip(this.m_9236_(), this);
	}

	private void tickFuseDripSounds() {
		if (--fuseDripCooldown > 0) return;
		// A reset to 2 makes the drip play every second tick while charging: the next call takes
		// it to 1 and returns, and the one after takes it to 0 and plays, using the 0.75 and 1.15
		// arguments.
		fuseDripCooldown = 2;
		MutantBomberDripSoundHelper.playDrip(this.m_9236_(), this, 0.75F, 1.15F);
	}

	private void setupAnimationStates() {
		// While crouching, the idle animation is stopped and the crouch animation runs only while
		// m_20184_().m_165925_() is below 1e-5; otherwise the crouch animation is stopped too.
		if (this.m_6047_()) {
			idleAnimationState.m_216973_();
			if (this.m_20184_().m_165925_() < 1.0E-5D) {
				crouchAnimationState.m_216982_(this.f_19797_);
			} else {
				crouchAnimationState.m_216973_();
			}
		} else {
			crouchAnimationState.m_216973_();
			// Standing still uses the stricter 1e-6 threshold. Each time the countdown runs out,
			// the idle animation restarts and the countdown resets to nextInt(40) + 80, which is
			// 80–119 calls.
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

	protected void m_267689_(float pPartialTick) {
		// The scale is partialTick × 6 capped at 1 in the STANDING or CROUCHING pose and 0 in any
		// other pose; for example, 0.1 gives 0.6, and any value from 1/6 up gives 1.
		float scale = this.m_20089_() == Pose.STANDING || this.m_20089_() == Pose.CROUCHING ? Math.min(pPartialTick * 6.0F, 1.0F) : 0.0F;
		this.f_267362_.m_267566_(scale, 0.2F);
	}

	public static void spreadWhiteLatexCover(ServerLevel level, BlockPos center) {
		spreadWhiteLatexCover(level, center, false);
	}

	public static void spreadWhiteLatexCover(ServerLevel level, BlockPos center, boolean powered) {
		// Powered doubles the radius from 3 to 6, and comparing squared distances below avoids
		// taking a square root.
		int radius = powered ? 6 : 3;
		int radiusSq = radius * radius;
		SpreadingLatexType.WhiteLatex type = ChangedLatexTypes.WHITE_LATEX.get();
		// One mutable position is reset for every cell instead of allocating a new BlockPos each
		// time.
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		net.minecraft.util.RandomSource random = level.m_213780_();
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dy = -radius; dy <= radius; dy++) {
				for (int dz = -radius; dz <= radius; dz++) {
					// Keeps only cells inside the sphere. For radius 3, (2,2,1) sums to 9 and
					// stays, while (2,2,2) sums to 12 and is skipped, leaving 123 of the 343 cube
					// positions.
					if (dx * dx + dy * dy + dz * dz > radiusSq) {
						continue;
					}
					pos.m_122178_(
							center.m_123341_() + dx,
							center.m_123342_() + dy,
							center.m_123343_() + dz
					);
					// Each position goes to both helpers in turn: first the cover attempt, then a
					// conversion attempt that also receives the powered flag.
					LatexGunkSpreadHelper.tryCoverAt(level, pos, type);
					LatexMutantBomberExplosionHelper.tryConvertBlock(level, pos, random, powered);
				}
			}
		}
	}

		/**
		 * Starts from Creeper.m_32318_ and overrides six attribute values, the last of them set to
		 * 0.
		 */
		public static AttributeSupplier.Builder m_21552_() {
			AttributeSupplier.Builder builder = Creeper.m_32318_();
			builder.m_22268_(Attributes.f_22276_, 20.0D);
			builder.m_22268_(Attributes.f_22279_, 0.35D);
			builder.m_22268_(Attributes.f_22277_, 20.0D);
			builder.m_22268_(Attributes.f_22281_, 0.5D);
			builder.m_22268_(Attributes.f_22284_, 2.0D);
			builder.m_22268_(Attributes.f_22282_, 0.0D);
			return builder;
	}

	public static boolean checkLatexMutantBomberSpawnRules(EntityType<LatexMutantBomberEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		// Every spawn reason, natural or not, is decided by the shared wasteland cave rule.
		return net.syrero.furmutage.event.WastelandLooseEntitySpawnEvents.checkWastelandCaveSpawnRules(type, level, reason, pos, random);
	}

	@Override
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		// Swallows only SoundEvents.f_11837_; every other sound passes through to super unchanged.
		if (sound == SoundEvents.f_11837_) {
			return;
		}
		super.m_5496_(sound, volume, pitch);
	}

	protected SoundEvent m_7515_() {
		// Returns no sound from this hook, so the drip logic in the tick is the bomber's only idle
		// cue.
		return null;
	}

	public int m_8100_() {
		return Integer.MAX_VALUE;
	}

	@Nullable
	protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
		return ModSounds.LATEX_MUTANT_BOMBER_HURT.get();
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return ModSounds.LATEX_MUTANT_BOMBER_DEATH.get();
	}

	@Override
	public boolean m_6469_(DamageSource pSource, float pAmount) {
		// Explosion damage is recognised by a message id containing "explosion" or a direct source
		// whose class simple name contains "Explosion", and it is cut to a tenth, so 20 becomes 2;
		// all other damage passes at full strength.
		if (pSource.m_19385_().contains("explosion") || (pSource.m_7640_() != null && pSource.m_7640_().getClass().getSimpleName().contains("Explosion"))) {
			return super.m_6469_(pSource, pAmount * 0.1f);
		}
		return super.m_6469_(pSource, pAmount);
	}
}
