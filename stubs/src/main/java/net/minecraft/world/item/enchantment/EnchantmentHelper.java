// Stand-in for Minecraft's enchantment helper: the melee bonuses an attacker's enchantments give.
// The stand-in registers no vanilla enchantments, so no stack carries one and both bonuses are 0.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    /** Extra melee damage the stack's enchantments give against a mob of the given type. */
    public static float getDamageBonus(ItemStack stack, MobType mobType) {
        return 0.0F;
    }

    public static float m_44833_(ItemStack stack, MobType mobType) {
        return getDamageBonus(stack, mobType);
    }

    /** Extra knockback levels from the attacker's enchantments. */
    public static int getKnockbackBonus(LivingEntity entity) {
        return 0;
    }

    public static int m_44894_(LivingEntity entity) {
        return getKnockbackBonus(entity);
    }
}
