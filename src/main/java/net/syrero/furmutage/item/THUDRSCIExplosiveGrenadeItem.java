/*
 * Throwable explosive grenade item. It passes 40, the shared shock grenade throw sound and 0.7f to
 * ChargeableGrenadeItem. Its throwProjectile override spawns an explosive grenade entity that
 * carries the thrown stack.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.entity.projectiles.THUDRSCIExplosiveGrenadeProjectile;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class THUDRSCIExplosiveGrenadeItem extends ChargeableGrenadeItem {

    public THUDRSCIExplosiveGrenadeItem(Item.Properties properties) {
        super(properties, 40, ModSounds.THUDRSCI_SHOCK_GRENADE_THROW.get(), 0.7f);
    }

    @Override
    protected void throwProjectile(Level level, Player player, ItemStack itemstack, float velocity) {
        THUDRSCIExplosiveGrenadeProjectile projectile = new THUDRSCIExplosiveGrenadeProjectile(level, player);
        projectile.m_37446_(itemstack);
        // Aims along the player's pitch and yaw with no extra pitch offset, at a speed from the
        // base class's throwVelocity and with inaccuracy 0.5.
        projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, throwVelocity(velocity), 0.5f);
        level.m_7967_(projectile);
    }
}
