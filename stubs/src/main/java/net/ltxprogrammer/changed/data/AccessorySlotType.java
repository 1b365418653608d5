// Stand-in for Changed's accessory slot type (a place on the body where an accessory is worn, e.g.
// changed:full_body), an entry of the registry changed:accessory_slot.
package net.ltxprogrammer.changed.data;

import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.item.AccessoryItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AccessorySlotType {
    /** Whether {@code stack} may be worn in this slot by {@code wearer}: an accessory that allows it. */
    public boolean canHoldItem(ItemStack stack, LivingEntity wearer) {
        return !stack.isEmpty() && stack.getItem() instanceof AccessoryItem accessory && accessory.allowedInSlot(stack, wearer, this);
    }

    public ResourceLocation getId() {
        return ChangedRegistry.ACCESSORY_SLOTS.get().getKey(this);
    }

    @Override
    public String toString() {
        ResourceLocation id = getId();
        return id == null ? "unregistered_slot" : id.toString();
    }
}
