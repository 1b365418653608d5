// Stand-in for Changed's accessory slots: the accessories an entity wears, one stack per slot type.
// Players have them (kept with the player while it lives; not saved); each worn accessory ticks
// with its wearer.
package net.ltxprogrammer.changed.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;

import net.ltxprogrammer.changed.item.AccessoryItem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AccessorySlots {
    private static final Map<LivingEntity, AccessorySlots> SLOTS = new WeakHashMap<>();

    private final LivingEntity owner;
    private final Map<AccessorySlotType, ItemStack> items = new LinkedHashMap<>();

    private AccessorySlots(LivingEntity owner) {
        this.owner = owner;
    }

    /** The slots of an entity that can wear accessories (players); empty for the rest. */
    public static synchronized Optional<AccessorySlots> getForEntity(LivingEntity entity) {
        if (!(entity instanceof Player)) return Optional.empty();
        return Optional.of(SLOTS.computeIfAbsent(entity, AccessorySlots::new));
    }

    public LivingEntity getOwner() {
        return owner;
    }

    /** The stack worn in {@code type}, if any. */
    public Optional<ItemStack> getItem(AccessorySlotType type) {
        ItemStack stack = items.get(type);
        return stack == null || stack.isEmpty() ? Optional.empty() : Optional.of(stack);
    }

    /** Puts {@code stack} into {@code type} if that slot is free and takes it; true if it was moved. */
    public boolean moveToSlot(AccessorySlotType type, ItemStack stack) {
        if (type == null || stack == null || stack.isEmpty()) return false;
        if (getItem(type).isPresent() || !type.canHoldItem(stack, owner)) return false;
        items.put(type, stack.copy());
        return true;
    }

    /** Sets the slot (an empty stack clears it), without the slot's checks. */
    public void setItem(AccessorySlotType type, ItemStack stack) {
        if (stack == null || stack.isEmpty()) items.remove(type);
        else items.put(type, stack);
    }

    public void forEachSlot(BiConsumer<AccessorySlotType, ItemStack> action) {
        items.forEach((type, stack) -> {
            if (!stack.isEmpty()) action.accept(type, stack);
        });
    }

    /** Ticks each worn accessory with its wearer. */
    public void tick() {
        for (Map.Entry<AccessorySlotType, ItemStack> e : new LinkedHashMap<>(items).entrySet()) {
            ItemStack stack = e.getValue();
            if (!stack.isEmpty() && stack.getItem() instanceof AccessoryItem accessory) {
                accessory.accessoryTick(new AccessorySlotContext<>(owner, e.getKey(), stack));
            }
        }
        items.values().removeIf(ItemStack::isEmpty);
    }

}
