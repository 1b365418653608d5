/*
 * Throws a THUDRSCIShockGrenadeProjectile through the same steps as the pipe bomb item: sound,
 * projectile spawn on the side where f_46443_ is false, stat, stack shrink and cooldown. It
 * differs only in a quieter 0.5 volume and a cooldown value of 50.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.entity.projectiles.THUDRSCIShockGrenadeProjectile;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class EUGCShockGrenadeItem extends Item {
	public EUGCShockGrenadeItem(Properties properties) {
		super(properties);
	}

	@Override
	public @NotNull InteractionResultHolder<ItemStack> m_7203_(
			@NotNull Level level, @NotNull Player player,
			@NotNull InteractionHand interactionHand) {
		ItemStack itemstack = player.m_21120_(interactionHand);
		// The pitch formula matches the pipe bomb: a random value of 0.5 gives 0.4 / (0.2 + 0.8) =
		// 0.4.
		level.m_6263_(null, player.m_20185_(), player.m_20186_(),
				player.m_20189_(), ModSounds.EUGC_SHOCK_GRENADE_THROW.get(),
				SoundSource.NEUTRAL, 0.5F,
				0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
		if (!level.f_46443_) {
			THUDRSCIShockGrenadeProjectile eugcShockGrenadeProjectile = new THUDRSCIShockGrenadeProjectile(
					level, player);
			// Attaching the held stack before the stack is shrunk below gives the projectile the
			// item's data from before consumption.
			eugcShockGrenadeProjectile.m_37446_(itemstack);
			eugcShockGrenadeProjectile.m_37251_(player, player.m_146909_(),
					player.m_146908_(), 0.0F, 0.8F, 0.5F);
			level.m_7967_(eugcShockGrenadeProjectile);
		}
		player.m_36246_(Stats.f_12982_.m_12902_(this));
		// When f_35937_ is set the count stays unchanged, so the throw costs nothing.
		if (!player.m_150110_().f_35937_) {
			itemstack.m_41774_(1);
		}
		player.m_36335_().m_41524_(this, 50);
		// Returns the same stack instance that was shrunk, so the hand keeps the decremented
		// count.
		return InteractionResultHolder.m_19092_(itemstack,
				level.m_5776_());
	}
}
