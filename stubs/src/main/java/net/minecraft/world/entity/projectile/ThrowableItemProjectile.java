// Stand-in for Minecraft's throwable item projectile: a throwable that shows an item stack, its
// default item when none is set.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item = ItemStack.EMPTY;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    public void setItem(ItemStack stack) {
        m_37446_(stack);
    }

    public void m_37446_(ItemStack stack) {
        item = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
    }

    protected Item getDefaultItem() {
        return m_7881_();
    }

    protected abstract Item m_7881_();

    protected ItemStack getItemRaw() {
        return item;
    }

    @Override
    public ItemStack getItem() {
        return m_7846_();
    }

    public ItemStack m_7846_() {
        return item.isEmpty() ? new ItemStack(getDefaultItem()) : item;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the item's registry id is saved here, so the stack's tag is lost; Minecraft saves
        // the whole stack under Item.
        if (!item.isEmpty()) tag.putString("Item", net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item.getItem()).toString());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.contains("Item")) item = new ItemStack(net.minecraft.core.registries.BuiltInRegistries.ITEM.get(new net.minecraft.resources.ResourceLocation(tag.getString("Item"))));
    }
}
