/*
 * Armor item that overrides texture lookup to pick one of two image files by slot, so leggings
 * draw from their own layer texture and every other piece shares the first.
 */
package net.syrero.furmutage.item.custom.armor;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class EugcEmergencyArmorItem extends ArmorItem {
    public EugcEmergencyArmorItem(ArmorMaterial armorMaterial, ArmorItem.Type type, Item.Properties properties) {
        super(armorMaterial, type, properties);
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, @Nullable String type) {
        // LEGS maps to layer 2 and every other slot to layer 1; stack, entity and type are not
        // read, so every wearer gets the same path.
        String layer = slot == EquipmentSlot.LEGS ? "2" : "1";
        return "furmutage:textures/models/armor/eugc_emergency_armor_" + layer + ".png";
    }
}
