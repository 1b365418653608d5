// Stand-in for Changed's accessory slot context: who wears which stack in which slot, handed to an
// accessory each tick it is worn.
package net.ltxprogrammer.changed.data;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record AccessorySlotContext<T extends LivingEntity>(T wearer, AccessorySlotType slotType, ItemStack stack) {
}
