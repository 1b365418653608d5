/*
 * Base for grenade items that are held like a bow and thrown on release. m_7203_ starts using the
 * item unless canStartUsing refuses. m_5551_ then turns the hold time into a power, plays the
 * throw sound, has the subclass spawn the projectile through throwProjectile, and counts the use.
 * It removes one item unless the player's m_150110_().f_35937_ flag is set and finishes with a
 * cooldown. Subclasses supply the cooldown, sound, volume and projectile.
 */
package net.syrero.furmutage.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public abstract class ChargeableGrenadeItem extends Item {
	private final int cooldownTicks;
	private final SoundEvent throwSound;
	private final float throwSoundVolume;

	protected ChargeableGrenadeItem(Properties properties,
									int cooldownTicks,
									SoundEvent throwSound,
									float throwSoundVolume) {
		super(properties);
		this.cooldownTicks = cooldownTicks;
		this.throwSound = throwSound;
		this.throwSoundVolume = throwSoundVolume;
	}

	/**
	 * Hook that lets a subclass refuse a throw before charging begins; the default allows every
	 * use.
	 */
	protected boolean canStartUsing(Level level, Player player, ItemStack stack) {
		return true;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		// The fixed 72000 is what m_5551_ subtracts timeLeft from to get ticks held.
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);

		if (!canStartUsing(level, player, itemstack)) {
			// A refused use returns the stack without calling m_6672_, so no charging begins.
			return InteractionResultHolder.m_19100_(itemstack);
		}

		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(itemstack);
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		// Only a Player can throw; any other entity releasing the item is ignored.
		if (!(entity instanceof Player player)) {
			return;
		}

		// For example, timeLeft 71990 gives 72000 - 71990 = 10 ticks held.
		int useDuration = this.m_8105_(stack) - timeLeft;
		float power = BowItem.m_40661_(useDuration);

		// A release whose power is below 0.1 does nothing at all: there is no sound, no item is
		// used and no cooldown is set.
		if (power < 0.1F) {
			return;
		}

		level.m_6263_(
				null,
				player.m_20185_(),
				player.m_20186_(),
				player.m_20189_(),
				throwSound,
				SoundSource.NEUTRAL,
				throwSoundVolume,
				0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F)
		);

		// Only when level.f_46443_ is false is a projectile spawned; the sound, stat, item use and
		// cooldown run either way.
		if (!level.f_46443_) {
			throwProjectile(level, player, stack, power);
		}

		player.m_36246_(Stats.f_12982_.m_12902_(this));

		if (!player.m_150110_().f_35937_) {
			stack.m_41774_(1);
		}

		// The cooldown applies even when the f_35937_ flag kept the stack from shrinking.
		player.m_36335_().m_41524_(this, cooldownTicks);
	}

	protected abstract void throwProjectile(Level level, Player player, ItemStack stack, float power);

	/**
	 * Scales power by 0.8, so a full power of 1.0 gives a velocity of 0.8.
	 */
	protected float throwVelocity(float power) {
		return power * 0.8F;
	}
}
