// Stand-in for Changed's accessory item: an item worn in an accessory slot, ticked while worn.
package net.ltxprogrammer.changed.item;

import net.ltxprogrammer.changed.data.AccessorySlotContext;
import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface AccessoryItem {
    /** Whether {@code stack} may be worn by {@code wearer} in {@code slot}. */
    boolean allowedInSlot(ItemStack stack, LivingEntity wearer, AccessorySlotType slot);

    /** Called every tick the accessory is worn. */
    default void accessoryTick(AccessorySlotContext<?> context) {
    }
}
