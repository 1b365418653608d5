// Stand-in for Minecraft's enchantment: which stacks it can go on.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public boolean m_6081_(ItemStack stack) {
        return true;
    }

    public boolean canEnchant(ItemStack stack) {
        return m_6081_(stack);
    }
}
