/*
 * Item built with 800 on new properties. An enchantment counts as table-eligible exactly when it
 * accepts a fresh Items.f_42574_ stack, and every crafting use leaves behind a one-count stack
 * derived from the input.
 */
package net.syrero.furmutage.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;

public class RoselightShears extends Item {
    public RoselightShears() {
        super(new Properties().m_41503_(800));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack pStack, Enchantment enchantment) {
        return enchantment.m_6081_(new ItemStack(Items.f_42574_));
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack pStack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        // The count is forced to 1, so a multi-item input stack is not returned whole.
        ItemStack remainingStack = itemStack.m_41777_();
        remainingStack.m_41764_(1);

        return remainingStack;
    }
}
