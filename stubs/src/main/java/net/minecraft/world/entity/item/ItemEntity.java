// Stand-in for Minecraft's dropped item entity: falls and lies on the ground.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = stack;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        item = stack;
    }

    /** Ticks before a player may pick this item up (no pick-up is simulated in the stand-in). */
    private int pickupDelay;

    public int getPickupDelay() {
        return pickupDelay;
    }

    public void setPickUpDelay(int ticks) {
        pickupDelay = ticks;
    }

    /** The usual 10-tick wait of a freshly dropped item. */
    public void setDefaultPickUpDelay() {
        m_32060_();
    }

    public void m_32060_() {
        pickupDelay = 10;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        if (item.isEmpty()) {
            discard();
            return;
        }
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -0.04, 0));
        move(MoverType.SELF, getDeltaMovement());
        // There is no age count here, so the item never despawns, unlike Minecraft's, which
        // despawns after 6000 ticks.
        setDeltaMovement(getDeltaMovement().scale(onGround() ? 0.5 : 0.98));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // The stack is saved as its text here; Minecraft saves it as a compound, along with age,
        // health and pickup delay.
        tag.putString("Item", item.toString());
    }

    @Override
    public String toString() {
        return "ItemEntity[" + item + "]";
    }
}
