/*
 * A grenade that plugs into ChargeableGrenadeItem with a 20-tick cooldown and the THUDRSCI shock
 * grenade throw sound at volume 0.7. Its projectile is a LatexTaintGrenadeProjectile of the entity
 * type passed to the constructor. That type is kept as a RegistryObject and is only resolved when
 * a grenade is actually thrown.
 */
package net.syrero.furmutage.item;

import net.syrero.furmutage.effect.ModEffects;
import net.syrero.furmutage.entity.projectiles.LatexTaintGrenadeProjectile;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class LatexTaintGrenadeItem extends ChargeableGrenadeItem {
	private final RegistryObject<EntityType<LatexTaintGrenadeProjectile>> projectileType;

	public LatexTaintGrenadeItem(Properties properties,
								 RegistryObject<EntityType<LatexTaintGrenadeProjectile>> projectileType) {
		// The sound is read with get while the item is being built, so ModSounds must already be
		// registered at that point.
		super(
				properties,
				20,
				ModSounds.THUDRSCI_SHOCK_GRENADE_THROW.get(),
				0.7F
		);
		this.projectileType = projectileType;
	}

	@Override
	protected boolean canStartUsing(@NotNull Level level, @NotNull Player player, @NotNull ItemStack stack) {
		// A player under the SOAPY effect cannot start charging, so no throw can follow.
		return !player.m_21023_(ModEffects.SOAPY.get());
	}

	@Override
	protected void throwProjectile(Level level, Player player, ItemStack stack, float power) {
		LatexTaintGrenadeProjectile projectile =
				new LatexTaintGrenadeProjectile(level, player, projectileType.get());

		projectile.m_37446_(stack);

		// Speed comes from throwVelocity, so a full-power throw gets 0.8; the last argument is 0.5
		// instead of the spit item's 1.0.
		projectile.m_37251_(
				player,
				player.m_146909_(),
				player.m_146908_(),
				0.0F,
				throwVelocity(power),
				0.5F
		);

		level.m_7967_(projectile);
	}
}
