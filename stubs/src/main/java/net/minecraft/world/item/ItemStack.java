// Stand-in for Minecraft's item stack: an item, a count, a tag and damage, and the use cycle
// passed on to its item.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    public static final ItemStack f_41583_ = EMPTY;
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = this.item == null ? 0 : count;
    }

    public ItemStack(ItemLike item, int count, CompoundTag tag) {
        this(item, count);
        this.tag = tag;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public boolean m_41619_() {
        return isEmpty();
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Item m_41720_() {
        return getItem();
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean m_150930_(Item other) {
        return is(other);
    }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.isInTag(tag, getItem());
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public int m_41613_() {
        return getCount();
    }

    public void setCount(int value) {
        count = value;
    }

    public void m_41764_(int value) {
        setCount(value);
    }

    public void grow(int n) {
        setCount(count + n);
    }

    public void m_41769_(int n) {
        grow(n);
    }

    public void shrink(int n) {
        grow(-n);
    }

    public void m_41774_(int n) {
        shrink(n);
    }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack out = copyWithCount(taken);
        shrink(taken);
        return out;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = tag.copy();
        return c;
    }

    public ItemStack m_41777_() {
        return copy();
    }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack c = copy();
        c.setCount(n);
        return c;
    }

    public int getMaxStackSize() {
        return getItem().getMaxStackSize();
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && !isDamageableItem();
    }

    // ---- tag ----

    public boolean hasTag() {
        return !isEmpty() && tag != null && !tag.isEmpty();
    }

    public CompoundTag getTag() {
        return tag;
    }

    public CompoundTag m_41783_() {
        return getTag();
    }

    public void setTag(CompoundTag value) {
        tag = value;
    }

    public void m_41751_(CompoundTag value) {
        setTag(value);
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41784_() {
        return getOrCreateTag();
    }

    public Component getHoverName() {
        CompoundTag display = tag == null ? null : tag.getCompound("display");
        if (display != null && display.contains("Name")) return Component.literal(display.getString("Name"));
        return Component.translatable(getItem().getDescriptionId());
    }

    public boolean hasCustomHoverName() {
        CompoundTag display = tag == null ? null : tag.getCompound("display");
        return display != null && display.contains("Name");
    }

    public boolean m_41788_() {
        return hasCustomHoverName();
    }

    public Component m_41786_() {
        return getHoverName();
    }

    public ItemStack m_41714_(Component name) {
        return setHoverName(name);
    }

    public ItemStack setHoverName(Component name) {
        CompoundTag display = getOrCreateTag().getCompound("display");
        // Only the plain text is stored. Minecraft stores the name as a JSON component and parses
        // it back in getHoverName, so colours and styles survive there but are lost in this stub.
        display.putString("Name", name.getString());
        getOrCreateTag().put("display", display);
        return this;
    }

    // ---- damage ----

    public boolean isDamageableItem() {
        return !isEmpty() && getItem().getMaxDamage(this) > 0 && (tag == null || !tag.getBoolean("Unbreakable"));
    }

    public boolean m_41763_() {
        return isDamageableItem();
    }

    public int getDamageValue() {
        return tag == null ? 0 : tag.getInt("Damage");
    }

    public int m_41773_() {
        return getDamageValue();
    }

    public void setDamageValue(int damage) {
        getOrCreateTag().putInt("Damage", Math.max(0, damage));
    }

    public void m_41721_(int damage) {
        setDamageValue(damage);
    }

    public int getMaxDamage() {
        return getItem().getMaxDamage(this);
    }

    public int m_41776_() {
        return getMaxDamage();
    }

    public boolean isDamaged() {
        return isDamageableItem() && getDamageValue() > 0;
    }

    /** Adds damage; true when the stack broke. */
    public boolean hurt(int amount) {
        // This stub adds the full amount. Minecraft's hurt also takes a random source and a
        // player, lets Unbreaking cancel points of damage, and fires the durability trigger.
        if (!isDamageableItem() || amount <= 0) return false;
        int d = getDamageValue() + amount;
        setDamageValue(d);
        return d >= getMaxDamage();
    }

    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        if (entity.level().isClientSide || (entity instanceof Player p && p.getAbilities().f_35937_)) return;
        // Unlike Minecraft, a break here awards the player no broken-item statistic.
        if (isDamageableItem() && hurt(amount)) {
            onBroken.accept(entity);
            shrink(1);
            setDamageValue(0);
        }
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        hurtAndBreak(amount, entity, onBroken);
    }

    // ---- the use cycle, passed to the item ----

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public InteractionResult useOn(UseOnContext context) {
        return getItem().useOn(context);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) {
        getItem().releaseUsing(this, level, entity, timeLeft);
    }

    public void onUseTick(Level level, LivingEntity entity, int remaining) {
        getItem().onUseTick(level, entity, this, remaining);
    }

    public int getUseDuration() {
        return getItem().getUseDuration(this);
    }

    public UseAnim getUseAnimation() {
        return getItem().getUseAnimation(this);
    }

    public void hurtEnemy(LivingEntity target, Player attacker) {
        getItem().hurtEnemy(this, target, attacker);
    }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        getItem().inventoryTick(this, level, entity, slot, selected);
    }

    public float getAttackDamageBonus() {
        return getItem().getAttackDamageBonus();
    }

    public boolean isEdible() {
        return getItem().isEdible();
    }

    public net.minecraft.world.food.FoodProperties getFoodProperties(LivingEntity entity) {
        return getItem().getFoodProperties(this, entity);
    }

    public boolean hasCraftingRemainingItem() {
        return getItem().hasCraftingRemainingItem(this);
    }

    public ItemStack getCraftingRemainingItem() {
        return getItem().getCraftingRemainingItem(this);
    }

    public boolean onEntitySwing(LivingEntity entity) {
        return getItem().onEntitySwing(this, entity);
    }

    public void onCraftedBy(Level level, Player player, int amount) {
        // The amount is ignored here; Minecraft adds it to the player's crafted-item statistic
        // before calling the item.
        getItem().onCraftedBy(this, level, player);
    }

    public boolean isItemEnabled(net.minecraft.world.flag.FeatureFlagSet flags) {
        // Always true in this stub, whereas Minecraft asks the item whether the given feature
        // flags enable it.
        return true;
    }

    public boolean m_246617_(net.minecraft.world.flag.FeatureFlagSet flags) {
        return isItemEnabled(flags);
    }

    public java.util.List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        java.util.List<Component> lines = new java.util.ArrayList<>();
        // Only the name and the item's own hover text are listed. Minecraft also adds enchantments
        // and attribute modifiers, and for advanced tooltips the durability and the item id.
        lines.add(getHoverName());
        getItem().appendHoverText(this, player == null ? null : player.level(), lines, flag);
        return lines;
    }

    // ---- comparison ----

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.is(b.getItem());
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) return false;
        if (a.isEmpty() && b.isEmpty()) return true;
        // An empty tag counts as no tag here. Minecraft compares the two tag fields directly, so
        // there a stack with an empty compound does not match one with no tag.
        return Objects.equals(a.hasTag() ? a.tag : null, b.hasTag() ? b.tag : null);
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return isSameItemSameTags(a, b);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameTags(a, b);
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
