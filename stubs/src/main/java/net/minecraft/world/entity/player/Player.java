// Stand-in for Minecraft's player: inventory, abilities, hunger, cooldowns, the open menu, and
// attacking with the held item.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// Changed adds PlayerDataExtension to the player at run time (a mixin), so the mod tests it with
// instanceof; here the concrete players (ServerPlayer, LocalPlayer) declare it, and Player holds its methods.
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu f_36096_;
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this);
        this.f_36096_ = inventoryMenu;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1F)
                .add(Attributes.ATTACK_SPEED).add(Attributes.LUCK)
                .add(net.minecraftforge.common.ForgeMod.BLOCK_REACH_ATTRIBUTE).add(net.minecraftforge.common.ForgeMod.ENTITY_REACH_ATTRIBUTE);
    }

    public String getScoreboardName() {
        return name;
    }

    /** The player's account: the entity's UUID and the player's name. */
    public com.mojang.authlib.GameProfile getGameProfile() {
        return new com.mojang.authlib.GameProfile(getUUID(), name);
    }

    public com.mojang.authlib.GameProfile m_36316_() {
        return getGameProfile();
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory m_150109_() {
        return getInventory();
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Abilities m_150110_() {
        return getAbilities();
    }

    /** Ticks a player stands in a portal before it takes them: 80 (four seconds), 1 for one who cannot be hurt. */
    @Override
    public int m_6078_() {
        return abilities.invulnerable ? 1 : 80;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public FoodData m_36324_() {
        return getFoodData();
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public ItemCooldowns m_36335_() {
        return getCooldowns();
    }

    public boolean isCreative() {
        return abilities.f_35937_;
    }

    public boolean m_7500_() {
        return isCreative();
    }

    @Override
    public boolean isSpectator() {
        return false;
    }

    public boolean m_5833_() {
        return isSpectator();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    public ItemEntity drop(ItemStack stack, boolean randomly) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        return drop(stack, randomly);
    }

    public void awardStat(Object stat) {
    }

    public void m_36246_(Object stat) {
        awardStat(stat);
    }

    /** Counts one for a custom statistic. */
    public void m_36220_(net.minecraft.resources.ResourceLocation stat) {
        awardStat(stat);
    }

    /** Ticks since the last attack or swap; the attack charges back up over 20 / attack speed ticks. */
    protected int attackStrengthTicker;

    public float getCurrentItemAttackStrengthDelay() {
        return (float) (1.0 / getAttributeValue(Attributes.ATTACK_SPEED) * 20.0);
    }

    /** How charged the next attack is, 0..1. */
    public float getAttackStrengthScale(float partialTick) {
        return m_36403_(partialTick);
    }

    public float m_36403_(float partialTick) {
        return net.minecraft.util.Mth.clamp((attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay(), 0.0F, 1.0F);
    }

    public void resetAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    public void m_5661_(Component message, boolean actionBar) {
        displayClientMessage(message, actionBar);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        sendSystemMessage(message);
    }

    public void sendSystemMessage(Component message) {
    }

    public void causeFoodExhaustion(float amount) {
        if (!abilities.invulnerable && !level().isClientSide) foodData.addExhaustion(amount);
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        if (stack.isEdible()) foodData.eat(stack.getItem().getFoodProperties().getNutrition(), stack.getItem().getFoodProperties().getSaturationModifier());
        return super.eat(level, stack);
    }

    public boolean m_36391_(boolean always) {
        return canEat(always);
    }

    public boolean canEat(boolean always) {
        return always || abilities.invulnerable || foodData.needsFood();
    }

    /** A melee hit with the held item: attack damage, the item's hurtEnemy, durability. */
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AttackEntityEvent(this, target))) return;
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        resetAttackStrengthTicker();
        ItemStack held = getMainHandItem();
        damage += held.getAttackDamageBonus();
        // The held item's main-hand attack damage modifiers (a weapon's damage) count for the hit.
        for (net.minecraft.world.entity.ai.attributes.AttributeModifier m : held.getItem().getAttributeModifiers(EquipmentSlot.MAINHAND, held).get(Attributes.ATTACK_DAMAGE)) {
            if (m.getOperation() == net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION) damage += (float) m.getAmount();
        }
        if (target.hurt(damageSources().playerAttack(this), damage)) {
            setLastHurtMob(target);
            if (target instanceof LivingEntity living && !held.isEmpty()) held.hurtEnemy(living, this);
            if (held.isEmpty()) setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        }
    }

    /**
     * Air, which the host keeps for players only: with the eyes in a fluid one can drown in, one
     * less a tick and 2 drowning damage each time it reaches -20 (then 0); out of it, 4 more a tick.
     * It runs after the living tick event, as the game's base tick does.
     */
    protected void tickAirSupply() {
        if (level().isClientSide || !isAlive()) return;
        net.minecraftforge.fluids.FluidType eyeFluid = level().getFluidState(net.minecraft.core.BlockPos.containing(getX(), getEyeY(), getZ())).getType().getFluidType();
        if (eyeFluid != null && eyeFluid.canDrown()) {
            int air = getAirSupply() - 1;
            if (air <= -20) {
                air = 0;
                hurt(damageSources().drown(), 2.0F);
            }
            setAirSupply(air);
        } else if (getAirSupply() < getMaxAirSupply()) {
            setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
        }
    }

    public void closeContainer() {
        f_36096_ = inventoryMenu;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        tickAirSupply();
        ++attackStrengthTicker;
        cooldowns.tick();
        if (!level().isClientSide && isAlive()) {
            for (Entity e : level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), e -> !e.isRemoved())) e.playerTouch(this);
        }
        if (f_36096_ != inventoryMenu && !f_36096_.stillValid(this)) closeContainer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected boolean isImmobile() {
        return true;
    }
}
