// Stand-in for Changed's accessory slot types (registry changed:accessory_slot).
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ChangedAccessorySlots {
    private ChangedAccessorySlots() {
    }

    public static final DeferredRegister<AccessorySlotType> REGISTRY = ChangedRegistry.ACCESSORY_SLOTS.createDeferred("changed");

    /** The whole body: an exoskeleton is worn here. */
    public static final RegistryObject<AccessorySlotType> FULL_BODY = REGISTRY.register("full_body", AccessorySlotType::new);
}
