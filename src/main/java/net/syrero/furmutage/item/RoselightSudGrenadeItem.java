/*
 * A throwable item that launches a RoselightSudGrenadeProjectile. Each use plays the throw sound
 * on both sides, spawns the projectile only when level.f_46443_ is false, records the use stat,
 * removes one item unless the player's f_35937_ ability flag is set, and puts the item on a
 * 20-step cooldown. The projectile's entity type is passed in as a RegistryObject and resolved
 * with get() on every throw, so it has to be registered before the first use.
 */
package net.syrero.furmutage.item;

import java.util.List;

import net.syrero.furmutage.entity.projectiles.RoselightSudGrenadeProjectile;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class RoselightSudGrenadeItem extends Item {
    private static final String DESC_KEY = "item.furmutage.roselight_sud_grenade.desc";

    /**
     * Kept as a RegistryObject rather than a resolved EntityType, so the constructor can run
     * before that entity type is registered.
     */
    private final RegistryObject<EntityType<RoselightSudGrenadeProjectile>> projectileType;

    public RoselightSudGrenadeItem(Properties properties, RegistryObject<EntityType<RoselightSudGrenadeProjectile>> projectileType) {
        super(properties);
        this.projectileType = projectileType;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Adds one gray line from DESC_KEY after any lines the base class adds.
        tooltip.add(Component.m_237115_(DESC_KEY).m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // The last argument varies slightly with each throw: if m_188501_ returns 0 it is 0.4 /
        // 0.8 = 0.5, and if it returns 0.5 it is 0.4 / 1.0 = 0.4.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.EUGC_SHOCK_GRENADE_THROW.get(),
                SoundSource.NEUTRAL,
                0.7F,
                0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));

        if (!level.f_46443_) {
            RoselightSudGrenadeProjectile projectile = new RoselightSudGrenadeProjectile(level, player, projectileType.get());
            // The projectile is given the thrown stack before the count is shrunk below.
            projectile.m_37446_(itemstack);
            // Aimed with the player's m_146909_ and m_146908_ angles, with 0.0F, 0.8F and 0.5F as
            // the remaining arguments, which are slower and less spread than the gunk spit's 1.2f
            // and 1.0f.
            projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 0.8F, 0.5F);
            level.m_7967_(projectile);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));

        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        // The cooldown is set unconditionally, including for players whose stack isn't shrunk.
        player.m_36335_().m_41524_(this, 20);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
