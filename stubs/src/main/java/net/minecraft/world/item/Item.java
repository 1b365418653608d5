// Stand-in for Minecraft's item: properties (stack size, durability, food, remainder) and the hooks
// the use cycle calls (use, useOn, finishUsingItem, releaseUsing, hurtEnemy, mineBlock, ...).
// The SRG-named hooks hold the behaviour the mod overrides; the Mojang names hand on to them.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    /** The ids of the main-hand attack damage and attack speed modifiers a weapon gives. */
    protected static final java.util.UUID BASE_ATTACK_DAMAGE_UUID = java.util.UUID.fromString("5f1d2c7e-0a4b-4c1e-9a53-1b0d6f2e7a01");
    protected static final java.util.UUID BASE_ATTACK_SPEED_UUID = java.util.UUID.fromString("5f1d2c7e-0a4b-4c1e-9a53-1b0d6f2e7a02");
    private final int maxStackSize;
    private final int maxDamage;
    private final Item craftingRemainingItem;
    private final FoodProperties foodProperties;
    private final boolean fireResistant;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.foodProperties = properties.foodProperties;
        this.fireResistant = properties.fireResistant;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public boolean canBeDepleted() {
        return maxDamage > 0;
    }

    public boolean isEdible() {
        return foodProperties != null;
    }

    public FoodProperties getFoodProperties() {
        return foodProperties;
    }

    public boolean isFireResistant() {
        return fireResistant;
    }

    public Item getCraftingRemainingItem() {
        return craftingRemainingItem;
    }

    public boolean hasCraftingRemainingItem() {
        return craftingRemainingItem != null;
    }

    public String getDescriptionId() {
        // Only ':' becomes '.', whereas Minecraft's id also turns each '/' in the path into '.'.
        return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.');
    }

    public String m_5524_() {
        return getDescriptionId();
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    // ---- Forge's item hooks (per stack) ----

    public int getMaxDamage(ItemStack stack) {
        return getMaxDamage();
    }

    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return hasCraftingRemainingItem();
    }

    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return hasCraftingRemainingItem() ? new ItemStack(craftingRemainingItem) : ItemStack.EMPTY;
    }

    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) {
        return getFoodProperties();
    }

    /** Ticks this stack burns as fuel; -1 leaves it to the vanilla fuel list (and the fuel event). */
    public int getBurnTime(ItemStack stack, net.minecraft.world.item.crafting.RecipeType<?> recipeType) {
        return -1;
    }

    /** True stops the swing from going further (the weapon handled it). */
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return false;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, net.minecraft.world.item.enchantment.Enchantment enchantment) {
        return enchantment.canEnchant(stack);
    }

    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> getDefaultAttributeModifiers(net.minecraft.world.entity.EquipmentSlot slot) {
        return com.google.common.collect.ImmutableMultimap.of();
    }

    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> getAttributeModifiers(net.minecraft.world.entity.EquipmentSlot slot, ItemStack stack) {
        return getDefaultAttributeModifiers(slot);
    }

    // ---- tooltip, glint, sounds, enchanting, crafting ----

    public void appendHoverText(ItemStack stack, Level level, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
        m_7373_(stack, level, tooltip, flag);
    }

    public void m_7373_(ItemStack stack, Level level, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
    }

    public boolean isFoil(ItemStack stack) {
        return m_5812_(stack);
    }

    /**
     * Always false here, whereas Minecraft's item glints whenever the stack is enchanted.
     */
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    public net.minecraft.sounds.SoundEvent getDrinkingSound() {
        return m_6023_();
    }

    public net.minecraft.sounds.SoundEvent m_6023_() {
        return net.minecraft.sounds.SoundEvents.GENERIC_DRINK;
    }

    public net.minecraft.sounds.SoundEvent getEatingSound() {
        return m_6061_();
    }

    public net.minecraft.sounds.SoundEvent m_6061_() {
        return net.minecraft.sounds.SoundEvents.GENERIC_EAT;
    }

    public int getEnchantmentValue() {
        return m_6473_();
    }

    public int m_6473_() {
        return 0;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return m_8102_(stack, state);
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public void onCraftedBy(ItemStack stack, Level level, Player player) {
        m_7836_(stack, level, player);
    }

    public void m_7836_(ItemStack stack, Level level, Player player) {
    }

    // ---- the use cycle ----

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return m_7203_(level, player, hand);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isEdible()) {
            if (player.canEat(foodProperties.canAlwaysEat())) {
                player.startUsingItem(hand);
                return InteractionResultHolder.consume(stack);
            }
            return InteractionResultHolder.fail(stack);
        }
        return InteractionResultHolder.pass(stack);
    }

    public InteractionResult useOn(UseOnContext context) {
        return m_6225_(context);
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        return m_5922_(stack, level, entity);
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return isEdible() ? entity.eat(level, stack) : stack;
    }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        m_5551_(stack, level, entity, timeLeft);
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remaining) {
        m_5929_(level, entity, stack, remaining);
    }

    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {
    }

    public int getUseDuration(ItemStack stack) {
        return m_8105_(stack);
    }

    public int m_8105_(ItemStack stack) {
        return isEdible() ? (foodProperties.isFastFood() ? 16 : 32) : 0;
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return m_6164_(stack);
    }

    public UseAnim m_6164_(ItemStack stack) {
        return isEdible() ? UseAnim.EAT : UseAnim.NONE;
    }

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return m_7579_(stack, target, attacker);
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return m_6813_(stack, level, state, pos, miner);
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        m_6883_(stack, level, entity, slot, selected);
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return m_6880_(stack, player, target, hand);
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public float getAttackDamageBonus() {
        return 0.0F;
    }

    @Override
    public String toString() {
        // Gives the full namespaced key, where Minecraft's item gives only the path.
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    /** Forge: hands the item's client hooks (armour model, ...) to the client once; none by default. */
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainingItem;
        FoodProperties foodProperties;
        boolean fireResistant;

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties durability(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41503_(int damage) {
            return durability(damage);
        }

        public Properties m_41487_(int size) {
            return stacksTo(size);
        }

        public Properties m_41489_(FoodProperties food) {
            return food(food);
        }

        public Properties m_41495_(Item item) {
            return craftRemainder(item);
        }

        public Properties defaultDurability(int damage) {
            return maxDamage == 0 ? durability(damage) : this;
        }

        public Properties craftRemainder(Item item) {
            craftingRemainingItem = item;
            return this;
        }

        public Properties food(FoodProperties food) {
            foodProperties = food;
            return this;
        }

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }

        /**
         * The rarity is ignored, whereas Minecraft's properties keep it for the item's rarity and
         * name colour.
         */
        public Properties rarity(Object rarity) {
            return this;
        }
    }
}
