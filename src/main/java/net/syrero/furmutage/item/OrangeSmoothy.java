/*
 * A plain Item whose only changes are returning UseAnim.DRINK from m_6164_ and
 * SoundEvents.f_11911_ from m_6023_; everything else comes from Item and its Properties.
 */
package net.syrero.furmutage.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class OrangeSmoothy extends Item {

    public OrangeSmoothy(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }
}
