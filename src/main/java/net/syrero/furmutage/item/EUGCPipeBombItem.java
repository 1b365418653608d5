/*
 * In m_7203_, plays the shock grenade throw sound and spawns a THUDRSCIPipeBombProjectile from the
 * player, with the held stack attached. It then records a stat for this item, shrinks the stack
 * unless the player's f_35937_ flag is set, and passes 20 to the cooldown tracker.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.entity.projectiles.THUDRSCIPipeBombProjectile;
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

public class EUGCPipeBombItem extends Item {
	public EUGCPipeBombItem(Properties properties) {
		super(properties);
	}

	@Override
	public @NotNull InteractionResultHolder<ItemStack> m_7203_(
			@NotNull Level level, @NotNull Player player,
			@NotNull InteractionHand interactionHand) {
		ItemStack itemstack = player.m_21120_(interactionHand);
		// Pitch is 0.4 divided by (random * 0.4 + 0.8): a random value of 0.5 gives 0.4 / 1.0 =
		// 0.4, and 0 gives 0.5.
		level.m_6263_(null, player.m_20185_(), player.m_20186_(),
				player.m_20189_(), ModSounds.EUGC_SHOCK_GRENADE_THROW.get(),
				SoundSource.NEUTRAL, 0.7F,
				0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
		// Only the side where f_46443_ is false builds and adds the projectile. The sound, stat,
		// shrink and cooldown run on both sides.
		if (!level.f_46443_) {
			THUDRSCIPipeBombProjectile projectile = new THUDRSCIPipeBombProjectile(
					level, player);
			projectile.m_37446_(itemstack);
			projectile.m_37251_(player, player.m_146909_(), player.m_146908_(),
					0.0F, 0.8F, 0.5F);
			level.m_7967_(projectile);
		}
		player.m_36246_(Stats.f_12982_.m_12902_(this));
		if (!player.m_150110_().f_35937_) {
			itemstack.m_41774_(1);
		}
		// Smaller than the shock grenade's 50, so this item comes off cooldown sooner.
		player.m_36335_().m_41524_(this, 20);
		return InteractionResultHolder.m_19092_(itemstack,
				level.m_5776_());
	}
}
