/*
 * A plain item whose m_6164_ returns UseAnim.DRINK and whose m_6023_ returns SoundEvents.f_11970_;
 * all other behaviour is inherited from Item.
 */
package net.syrero.furmutage.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class BottledOrangeJuiceItem extends Item {
	public BottledOrangeJuiceItem(Properties properties) {
		super(properties);
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public SoundEvent m_6023_() {
		return SoundEvents.f_11970_;
	}
}
