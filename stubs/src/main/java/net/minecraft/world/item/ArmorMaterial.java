// Stand-in for Minecraft's armor material: durability and defense per piece, enchantment value,
// equip sound, repair ingredient, name, toughness and knockback resistance. The SRG names are what
// the mod implements; the Mojang names hand on.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public interface ArmorMaterial {
    int m_266425_(ArmorItem.Type type);

    default int getDurabilityForType(ArmorItem.Type type) {
        return m_266425_(type);
    }

    int m_7366_(ArmorItem.Type type);

    default int getDefenseForType(ArmorItem.Type type) {
        return m_7366_(type);
    }

    int m_6646_();

    default int getEnchantmentValue() {
        return m_6646_();
    }

    SoundEvent m_7344_();

    default SoundEvent getEquipSound() {
        return m_7344_();
    }

    Ingredient m_6230_();

    default Ingredient getRepairIngredient() {
        return m_6230_();
    }

    String m_6082_();

    default String getName() {
        return m_6082_();
    }

    float m_6651_();

    default float getToughness() {
        return m_6651_();
    }

    float m_6649_();

    default float getKnockbackResistance() {
        return m_6649_();
    }
}
