/*
 * A throwable item that fires a WhiteLatexGunkSpitProjectile from the player's view angles. Each
 * use plays LATEX_GUNK_SPIT on both sides, spawns the projectile only when pLevel.f_46443_ is
 * false, records the use stat, and removes one item unless the f_35937_ ability flag is set.
 * Unlike the grenade item, it sets no cooldown, so it can be used again at once.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.entity.projectiles.WhiteLatexGunkSpitProjectile;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WhiteLatexGunkSpitItem extends Item {
    public WhiteLatexGunkSpitItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // The last argument is 0.6 / 0.8 = 0.75 when m_188501_ returns 0, and 0.6 / 1.0 = 0.6 when
        // it returns 0.5.
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(),
                ModSounds.LATEX_GUNK_SPIT.get(), SoundSource.NEUTRAL, 0.4F, 0.6F /
                        (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!pLevel.f_46443_) {
            WhiteLatexGunkSpitProjectile projectile = new WhiteLatexGunkSpitProjectile(pLevel, pPlayer);
            projectile.m_37446_(itemstack);
            // Launched with 1.2f and 1.0f as the final two arguments, faster than the grenade's
            // 0.8F with wider spread than its 0.5F.
            projectile.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0f, 1.2f, 1.0f);
            pLevel.m_7967_(projectile);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!pPlayer.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }
}
