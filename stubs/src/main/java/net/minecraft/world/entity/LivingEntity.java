// Stand-in for Minecraft's living entity: attributes and health, effects, equipment, the hurt and
// death pipeline (posting Forge's living attack, hurt, damage and death events), the item use
// cycle, and plain walking movement (gravity and friction) after the AI step.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected boolean dead;
    public int deathTime;
    /** hurtTime: ticks left of the hurt flash; f_20917_ (hurtDuration) is its length. */
    public int f_20916_;
    public int f_20917_ = 10;
    /** invulnerableTime: ticks left in which a new hit only counts above the last one. */
    public int f_19802_;
    /** swingTime: ticks into the current arm swing (0 when not f_20911_). */
    public int f_20913_;
    protected float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    protected Player lastHurtByPlayer;
    private LivingEntity lastHurtMob;
    /** xxa strafe, f_20901_ (yya) vertical and f_20902_ (zza) forward movement input. */
    public float xxa, f_20901_, f_20902_;
    /** The limb-swing animation; f_267362_ is its SRG name (the same object). */
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public final WalkAnimationState f_267362_ = walkAnimation;
    protected boolean jumping;
    private float speed;
    public float yBodyRot, yHeadRot;
    /** yBodyRot under its SRG name: the mod writes both names, so they are kept equal by syncBodyRot. */
    public float f_20883_;
    private float bodyRotSynced;
    /** swinging: an arm swing is in progress. */
    public boolean f_20911_;
    /** attackAnim: how far the current arm swing has gone, 0 to 1. */
    public float f_20921_;
    public InteractionHand swingingArm;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int noJumpDelay;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.hasSupplier(type) ? DefaultAttributes.getSupplier(type) : createLivingAttributes().build());
        this.health = getMaxHealth();
        this.blocksBuilding = true;
    }

    public static AttributeSupplier.Builder m_21183_() {
        return createLivingAttributes();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS)
                .add(net.minecraftforge.common.ForgeMod.SWIM_SPEED_ATTRIBUTE).add(net.minecraftforge.common.ForgeMod.NAMETAG_DISTANCE_ATTRIBUTE)
                .add(net.minecraftforge.common.ForgeMod.ENTITY_GRAVITY_ATTRIBUTE).add(net.minecraftforge.common.ForgeMod.STEP_HEIGHT_ADDITION_ATTRIBUTE);
    }

    /**
     * Defines no synced data, whereas Minecraft syncs health this way; this stub keeps health in a
     * plain field.
     */
    @Override
    protected void m_8097_() {
    }

    // ---- attributes and health ----

    public AttributeMap m_21204_() {
        return getAttributes();
    }

    public AttributeMap getAttributes() {
        return attributes;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return getAttribute(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return getAttributeValue(attribute);
    }

    public double getAttributeBaseValue(Attribute attribute) {
        return getAttribute(attribute).getBaseValue();
    }

    public float getHealth() {
        return health;
    }

    public float m_21223_() {
        return getHealth();
    }

    public void setHealth(float value) {
        health = Mth.clamp(value, 0.0F, getMaxHealth());
    }

    public void m_21153_(float value) {
        setHealth(value);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float m_21233_() {
        return getMaxHealth();
    }

    /**
     * Posts no Forge heal event, which Minecraft's version posts first.
     */
    public void heal(float amount) {
        if (getHealth() > 0) setHealth(getHealth() + amount);
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }

    /** Living things can be hit (by projectiles) and picked while they are in the level. */
    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float value) {
        m_7910_(value);
    }

    public void m_7910_(float value) {
        speed = value;
    }

    public boolean isBaby() {
        return false;
    }

    public boolean m_6162_() {
        return isBaby();
    }

    public float getScale() {
        return isBaby() ? 0.5F : 1.0F;
    }

    // ---- effects ----

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean hasEffect(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return hasEffect(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return getEffect(effect);
    }

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return addEffect(instance);
    }

    public boolean addEffect(MobEffectInstance instance, Entity source) {
        if (!canBeAffected(instance)) return false;
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        if (old == null) {
            // Minecraft also applies the effect's attribute modifiers and posts Forge's added
            // event; this stub does neither.
            activeEffects.put(instance.getEffect(), instance);
            return true;
        }
        return old.update(instance);
    }

    public boolean canBeAffected(MobEffectInstance instance) {
        return m_7301_(instance);
    }

    public boolean m_7301_(MobEffectInstance instance) {
        // Accepts every effect, whereas Minecraft refuses regeneration and poison on undead and
        // asks Forge's applicable event.
        return true;
    }

    public boolean removeEffect(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    protected void tickEffects() {
        activeEffects.values().removeIf(e -> !e.tick());
    }

    // ---- equipment ----

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return getItemBySlot(slot);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        // Minecraft leaves slot storage to subclasses; here one map serves every living entity.
        equipment.put(slot, stack);
    }

    public Iterable<ItemStack> getArmorSlots() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21205_() {
        return getMainHandItem();
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemInHand(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        setItemInHand(hand, stack);
    }

    /**
     * Sends nothing, whereas Minecraft broadcasts an entity event so that clients show the break.
     */
    public void broadcastBreakEvent(EquipmentSlot slot) {
    }

    public void m_21166_(EquipmentSlot slot) {
        broadcastBreakEvent(slot);
    }

    public void m_21190_(InteractionHand hand) {
        broadcastBreakEvent(hand);
    }

    public ItemStack m_21206_() {
        return getOffhandItem();
    }

    public void broadcastBreakEvent(InteractionHand hand) {
    }

    public void swing(InteractionHand hand) {
        m_6674_(hand);
    }

    public void m_6674_(InteractionHand hand) {
        swing(hand, false);
    }

    public void swing(InteractionHand hand, boolean updateSelf) {
        ItemStack held = getItemInHand(hand);
        if (!held.isEmpty() && held.onEntitySwing(this)) return;
        // The swing is fixed at six ticks here, whereas Minecraft's length varies with haste and
        // mining fatigue and Minecraft sends the swing to clients.
        if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) {
            f_20913_ = -1;
            f_20911_ = true;
            swingingArm = hand;
        }
    }

    protected void updateSwingTime() {
        if (f_20911_) {
            if (++f_20913_ >= 6) {
                f_20913_ = 0;
                f_20911_ = false;
            }
        } else {
            f_20913_ = 0;
        }
        f_20921_ = f_20913_ / 6.0F;
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        swing(hand, updateSelf);
    }

    // ---- item use ----

    public void m_6672_(InteractionHand hand) {
        startUsingItem(hand);
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        // Posts no Forge use-start event, which in Minecraft can change the duration or cancel the
        // use.
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getUseDuration();
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    public int getTicksUsingItem() {
        return isUsingItem() ? useItem.getUseDuration() - useItemRemaining : 0;
    }

    public InteractionHand getUsedItemHand() {
        return usedHand;
    }

    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        // An identity test, so swapping in an equal stack ends the use, whereas Minecraft compares
        // only item kinds; no Forge use-tick event is posted either.
        if (getItemInHand(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining <= 0 && !level().isClientSide) completeUsingItem();
    }

    protected void completeUsingItem() {
        if (!isUsingItem()) return;
        ItemStack before = useItem.copy();
        ItemStack result = useItem.finishUsingItem(level(), this);
        net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Finish finish =
                new net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.Finish(this, before, useItemRemaining, result);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(finish);
        result = finish.getResultStack();
        if (result != useItem) setItemInHand(usedHand, result);
        stopUsingItem();
    }

    public void releaseUsingItem() {
        // Posts no Forge use-stop event, which in Minecraft can keep releaseUsing from running.
        if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    /** Eating: the food's effects, then one item less. */
    public ItemStack eat(Level level, ItemStack stack) {
        if (stack.isEdible()) {
            // Plays at a fixed pitch and sends no eat game event, unlike Minecraft, which varies
            // the pitch at random.
            level.playSound(null, getX(), getY(), getZ(), net.minecraft.sounds.SoundEvents.GENERIC_EAT, getSoundSource(), 1.0F, 1.0F);
            for (var pair : stack.getItem().getFoodProperties().getEffects()) {
                if (!level.isClientSide && pair.getFirst() != null && level.random.nextFloat() < pair.getSecond()) addEffect(new MobEffectInstance(pair.getFirst().getEffect(), pair.getFirst().getDuration(), pair.getFirst().getAmplifier()));
            }
            if (!(this instanceof Player p && p.getAbilities().f_35937_)) stack.shrink(1);
        }
        return stack;
    }

    // ---- damage and death ----

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) return false;
        // No shield blocking or totem of undying here, unlike Minecraft.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        boolean full = true;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            full = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
            f_20916_ = f_20917_;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) setLastHurtByMob(living);
        if (attacker instanceof Player player) lastHurtByPlayer = player;
        if (full && source.getDirectEntity() != null) {
            Entity d = source.getDirectEntity();
            knockback(0.4, d.getX() - getX(), d.getZ() - getZ());
        }
        if (isDeadOrDying()) {
            die(source);
        } else if (full) {
            playHurtSound(source);
        }
        return true;
    }

    protected void playHurtSound(DamageSource source) {
        m_6677_(source);
    }

    protected void m_6677_(DamageSource source) {
        SoundEvent hurt = getHurtSound(source);
        if (hurt != null) playSound(hurt, getSoundVolume(), getVoicePitch());
    }

    /** What is left of a hit after the armour (and its toughness) take their share. */
    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        return m_21161_(source, amount);
    }

    protected float m_21161_(DamageSource source, float amount) {
        // Applies to every source and wears no armour down, whereas Minecraft skips
        // armour-bypassing sources and damages worn pieces.
        float armor = (float) getAttributeValue(Attributes.ARMOR);
        AttributeInstance toughnessAttribute = getAttribute(Attributes.ARMOR_TOUGHNESS);
        float toughness = toughnessAttribute == null ? 0.0F : (float) toughnessAttribute.getValue();
        return amount * (1.0F - Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / (2.0F + toughness / 4.0F))) / 25.0F);
    }

    /** What is left of a hit after resistance takes a fifth per level (falling out of the world excepted). */
    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) {
        return m_6515_(source, amount);
    }

    protected float m_6515_(DamageSource source, float amount) {
        // Checks only the out-of-world type rather than Minecraft's bypass tags, and leaves out
        // protection enchantments.
        net.minecraft.world.effect.MobEffectInstance resistance = getEffect(net.minecraft.world.effect.MobEffects.DAMAGE_RESISTANCE);
        if (resistance != null && !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD)) {
            amount = Math.max(amount * (25 - (resistance.getAmplifier() + 1) * 5) / 25.0F, 0.0F);
        }
        return amount;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        amount = getDamageAfterArmorAbsorb(source, amount);
        amount = getDamageAfterMagicAbsorb(source, amount);
        // Minecraft lets absorption hearts take their share before this point; this stub has none.
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        if (amount != 0) setHealth(getHealth() - amount);
    }

    public void m_6667_(DamageSource source) {
        die(source);
    }

    public void die(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (isRemoved() || dead) return;
        // Sets no dying pose and awards no kill score, both of which Minecraft does here.
        dead = true;
        Entity killer = source.getEntity();
        if (killer instanceof LivingEntity k) k.setLastHurtMob(this);
        if (!level().isClientSide) dropAllDeathLoot(source);
        if (!level().isClientSide) level().gameEvent(net.minecraft.world.level.gameevent.GameEvent.ENTITY_DIE, blockPosition(), net.minecraft.world.level.gameevent.GameEvent.Context.of(this));
        SoundEvent death = getDeathSound();
        if (death != null) playSound(death, getSoundVolume(), getVoicePitch());
    }

    /** The experience this entity leaves when it dies (a sculk catalyst takes it as charge). */
    public int getExperienceReward() {
        return 0;
    }

    protected void dropAllDeathLoot(DamageSource source) {
        // Ignores the mob-loot rule and looting, drops no equipment or experience and posts no
        // Forge drops event, unlike Minecraft.
        dropFromLootTable(source, lastHurtByPlayer != null);
        dropCustomDeathLoot(source, 0, lastHurtByPlayer != null);
    }

    protected void dropFromLootTable(DamageSource source, boolean byPlayer) {
        net.minecraft.world.level.storage.loot.LootParams.dropEntityLoot(this, source);
    }

    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean byPlayer) {
        m_7472_(source, looting, byPlayer);
    }

    protected void m_7472_(DamageSource source, int looting, boolean byPlayer) {
    }

    protected void tickDeath() {
        deathTime++;
        // Removes the entity on either side, whereas Minecraft removes it only on the server.
        if (deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    public void knockback(double strength, double x, double z) {
        m_147240_(strength, x, z);
    }

    public void m_147240_(double strength, double x, double z) {
        // Posts no Forge knockback event, which Minecraft posts first.
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0) return;
        Vec3 dir = new Vec3(x, 0, z).normalize().scale(strength);
        Vec3 d = getDeltaMovement();
        setDeltaMovement(d.x / 2 - dir.x, onGround() ? Math.min(0.4, d.y / 2 + strength) : d.y, d.z / 2 - dir.z);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // Jump boost lowers nothing and no Forge fall event comes first, unlike Minecraft.
        int damage = Mth.ceil((distance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        hurt(source, damage);
        return true;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public LivingEntity m_21188_() {
        return getLastHurtByMob();
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity mob) {
        m_6703_(mob);
    }

    public void m_6703_(LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }

    public void m_21335_(Entity mob) {
        setLastHurtMob(mob);
    }

    public LivingEntity getLastHurtMob() {
        return lastHurtMob;
    }

    public void setLastHurtMob(Entity mob) {
        lastHurtMob = mob instanceof LivingEntity l ? l : null;
    }

    public boolean m_6779_(LivingEntity target) {
        return canAttack(target);
    }

    public boolean canAttack(LivingEntity target) {
        // Ignores peaceful difficulty, which in Minecraft rules out attacking players.
        return !(target instanceof Player p && (p.isCreative() || p.isSpectator()));
    }

    public boolean doHurtTarget(Entity target) {
        return m_7327_(target);
    }

    public boolean m_7327_(Entity target) {
        setLastHurtMob(target);
        return false;
    }

    // ---- sounds ----

    protected SoundEvent getHurtSound(DamageSource source) {
        return m_7975_(source);
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return m_5592_();
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    protected float getSoundVolume() {
        return m_6121_();
    }

    protected float m_6121_() {
        return 1.0F;
    }

    /** How much of its speed the entity keeps each tick in water. */
    protected float getWaterSlowDown() {
        return m_6108_();
    }

    protected float m_6108_() {
        return 0.8F;
    }

    /** Whether the entity is on a ladder or vine (climbing). */
    public boolean onClimbable() {
        return m_6147_();
    }

    public boolean m_6147_() {
        // Always false, whereas Minecraft checks whether the block at the feet is climbable.
        return false;
    }

    /** Whether this entity's AI runs here (the server side). */
    public boolean isEffectiveAi() {
        return m_21515_();
    }

    public boolean m_21515_() {
        return !level().isClientSide;
    }

    public float getVoicePitch() {
        return m_6100_();
    }

    public float m_6100_() {
        // Fixed, whereas Minecraft adds a small random spread.
        return isBaby() ? 1.5F : 1.0F;
    }

    // ---- ticking and movement ----

    @Override
    public void m_8119_() {
        syncBodyRot();
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        // Runs on the server only, whereas Minecraft advances item use on both sides.
        if (!level().isClientSide) updatingUsingItem();
        if (isDeadOrDying()) {
            tickDeath();
            return;
        }
        if (f_20916_ > 0) f_20916_--;
        updateSwingTime();
        if (f_19802_ > 0) f_19802_--;
        tickEffects();
        aiStep();
        calculateEntityAnimation(isNoGravity());
        syncBodyRot();
    }

    /** Carries a body rotation written under either name (yBodyRot, f_20883_) over to the other. */
    protected void syncBodyRot() {
        if (f_20883_ != bodyRotSynced) yBodyRot = f_20883_;
        else f_20883_ = yBodyRot;
        bodyRotSynced = yBodyRot;
    }

    /** Feeds this tick's movement into the walk animation. */
    public void calculateEntityAnimation(boolean includeHeight) {
        m_267651_(includeHeight);
    }

    public void m_267651_(boolean includeHeight) {
        double dx = getX() - xo, dz = getZ() - zo, dy = includeHeight ? getY() - yo : 0.0;
        float moved = (float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F;
        updateWalkAnimation(moved);
    }

    protected void updateWalkAnimation(float amount) {
        m_267689_(amount);
    }

    protected void m_267689_(float amount) {
        walkAnimation.update(Math.min(amount, 1.0F), 0.4F);
    }

    public void aiStep() {
        m_8107_();
    }

    public void m_8107_() {
        if (noJumpDelay > 0) noJumpDelay--;
        if (isImmobile()) {
            jumping = false;
            xxa = 0;
            f_20902_ = 0;
        } else if (!level().isClientSide) {
            serverAiStep();
        }
        if (jumping && onGround() && noJumpDelay == 0) {
            jumpFromGround();
            noJumpDelay = 10;
        }
        // No 0.98 input damping or entity pushing, unlike Minecraft.
        travel(new Vec3(xxa, f_20901_, f_20902_));
    }

    protected boolean isImmobile() {
        return isDeadOrDying();
    }

    protected void serverAiStep() {
    }

    public void setJumping(boolean value) {
        m_6862_(value);
    }

    public void m_6862_(boolean value) {
        jumping = value;
    }

    /** The creature kind enchantments such as Smite or Bane of Arthropods look at. */
    public MobType getMobType() {
        return m_6336_();
    }

    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    protected float getJumpPower() {
        return 0.42F;
    }

    protected void jumpFromGround() {
        Vec3 d = getDeltaMovement();
        // Adds no jump boost or sprint push, unlike Minecraft.
        setDeltaMovement(d.x, getJumpPower(), d.z);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    /** Walking physics: input relative to facing, gravity, and ground or air friction. */
    public void travel(Vec3 input) {
        m_7023_(input);
    }

    public void m_7023_(Vec3 input) {
        if (isNoGravity() && !(this instanceof Player) && input.lengthSqr() == 0 && getDeltaMovement().lengthSqr() == 0) return;
        // The ground's friction (0.6) sets the push, so that on it a step's push is the speed; the
        // motion then slows by that friction times 0.91.
        float ground = 0.6F;
        // Friction and the 0.08 gravity are fixed here, whereas Minecraft reads the block
        // underfoot, Forge's gravity attribute and slow falling.
        float friction = onGround() ? ground * 0.91F : 0.91F;
        float accel = onGround() ? getSpeed() * (0.21600002F / (ground * ground * ground)) : getFlyingSpeed();
        moveRelative(accel, input);
        move(MoverType.SELF, getDeltaMovement());
        Vec3 d = getDeltaMovement();
        double dy = d.y;
        if (!isNoGravity()) dy -= isInWater() ? 0.02 : 0.08;
        if (onClimbable() && f_19862_) dy = 0.2;
        float slow = isInWater() ? getWaterSlowDown() : friction;
        setDeltaMovement(d.x * slow, dy * (isInWater() ? 0.8 : 0.98), d.z * slow);
    }

    protected float getFlyingSpeed() {
        return m_274460_();
    }

    protected float m_274460_() {
        return 0.02F;
    }

    public void moveRelative(float amount, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.normalize() : input).scale(amount);
        float sin = Mth.sin(getYRot() * Mth.DEG_TO_RAD);
        float cos = Mth.cos(getYRot() * Mth.DEG_TO_RAD);
        setDeltaMovement(getDeltaMovement().add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }

    public void m_19920_(float amount, Vec3 input) {
        moveRelative(amount, input);
    }

    public BlockPos getSleepingPos() {
        // Returns a plain position that is always null, whereas Minecraft returns an Optional.
        return null;
    }

    // ---- saving ----

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Only health is saved, whereas Minecraft also writes attributes, effects, absorption and
        // the hurt and death timers.
        tag.putFloat("Health", health);
        super.addAdditionalSaveData(tag);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // Skips the clamp to max health that Minecraft's setHealth applies.
        if (tag.contains("Health")) health = tag.getFloat("Health");
        super.readAdditionalSaveData(tag);
    }

    public boolean m_21224_() {
        return isDeadOrDying();
    }

    public float m_6113_() {
        return getSpeed();
    }

    public InteractionHand m_7655_() {
        return getUsedItemHand();
    }
}
