/*
 * A throwable item that fires a LargeWhiteLatexGunkSpitProjectile immediately on use, with no
 * charging. m_7203_ plays the spit sound, and while level.f_46443_ is false it builds the
 * projectile, gives it the used stack, launches it and adds it to the level. It then records the
 * use and removes one item unless the player's f_35937_ flag is set.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.entity.projectiles.LargeWhiteLatexGunkSpitProjectile;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LargeWhiteLatexGunkSpitItem extends Item {
	public LargeWhiteLatexGunkSpitItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);

		level.m_6263_(
				null,
				player.m_20185_(),
				player.m_20186_(),
				player.m_20189_(),
				ModSounds.LARGE_WHITE_LATEX_GUNK_SPIT.get(),
				SoundSource.NEUTRAL,
				0.4F,
				0.5F / (level.m_213780_().m_188501_() * 0.4F + 0.8F)
		);

		if (!level.f_46443_) {
			LargeWhiteLatexGunkSpitProjectile projectile =
					new LargeWhiteLatexGunkSpitProjectile(level, player);

			projectile.m_37446_(itemstack);

			// The three trailing floats here are 0, 1 and 1, compared with 0, throwVelocity(power)
			// and 0.5 in LatexTaintGrenadeItem.
			projectile.m_37251_(
					player,
					player.m_146909_(),
					player.m_146908_(),
					0.0F,
					1.0F,
					1.0F
			);

			level.m_7967_(projectile);
		}

		player.m_36246_(Stats.f_12982_.m_12902_(this));

		if (!player.m_150110_().f_35937_) {
			itemstack.m_41774_(1);
		}

		// No cooldown is set here, unlike the throws in ChargeableGrenadeItem.
		return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	}
}
