/*
 * Drinkable item: m_6164_ selects the DRINK animation, m_6023_ supplies f_11911_ and m_8105_
 * returns 32. When m_5922_ runs for a player whose f_35937_ flag is unset, one bottle is removed
 * and an empty_eugc_branded_water_bottle from the registry goes to the inventory, or to m_36176_.
 */
package net.syrero.furmutage.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class EugcBrandedWaterBottleItem extends Item {
	public EugcBrandedWaterBottleItem(Properties properties) {
		super(properties);
	}

	@Override
	public @NotNull ItemStack m_5922_(@NotNull ItemStack stack,
								 @NotNull Level level,
								 @NotNull LivingEntity livingEntity) {

		// Non-player entities fall through untouched, with no item consumed and no empty bottle
		// given.
		Player player = livingEntity instanceof Player player1 ? player1 : null;

		if (player != null && !player.m_150110_().f_35937_) {
			stack.m_41774_(1);

			Item emptyBottle = ForgeRegistries.ITEMS.getValue(
					new ResourceLocation("furmutage", "empty_eugc_branded_water_bottle")
			);

			// If the empty bottle id is missing or resolves to Items.f_41852_, the drink is still
			// consumed but nothing comes back.
			if (emptyBottle != null && emptyBottle != Items.f_41852_) {
				ItemStack empty = new ItemStack(emptyBottle);
				if (!player.m_150109_().m_36054_(empty)) {
					player.m_36176_(empty, false);
				}
			}
		}

		// Returns the shrunk stack itself, so drinking the last bottle leaves an empty stack, with
		// the empty bottle placed elsewhere.
		return stack;
	}

	@Override
	public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public @NotNull SoundEvent m_6023_() {
		return SoundEvents.f_11911_;
	}

	@Override
	public int m_8105_(@NotNull ItemStack stack) {
		return 32;
	}
}
