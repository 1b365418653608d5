/*
 * Sets this item's durability limit from MAX_DURABILITY, which is passed into the constructor's
 * properties and also returned by getMaxDamage for every stack.
 */
package net.syrero.furmutage.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CanOpenerItem extends Item {

    public static final int MAX_DURABILITY = 200;

    public CanOpenerItem(Properties properties) {
        super(properties.m_41503_(MAX_DURABILITY));
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return MAX_DURABILITY;
    }
}
