// Stand-in for Changed's exoskeleton: a robot suit that stands as a mob when not worn. It runs on a
// battery (charge 0..1, drained while it is active, refilled while docked at its charger), keeps
// its wear (damage) from the hits it takes, hunts latex that is not benign, and is put on by a
// player's right click (into the full-body accessory slot, as its item with that wear).
package net.ltxprogrammer.changed.entity.robot;

import net.ltxprogrammer.changed.data.AccessorySlots;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAccessorySlots;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Exoskeleton extends PathfinderMob {
    private static final EntityDataAccessor<Float> DATA_CHARGE = SynchedEntityData.defineId(Exoskeleton.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Boolean> DATA_CHARGING = SynchedEntityData.defineId(Exoskeleton.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Float> DATA_DAMAGE = SynchedEntityData.defineId(Exoskeleton.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> DATA_ATTACK_TARGET = SynchedEntityData.defineId(Exoskeleton.class, EntityDataSerializers.INT);
    /** Charge gained per tick while docked (a full charge in 100 ticks). */
    private static final float CHARGE_RATE = 0.01F;

    public Exoskeleton(EntityType<? extends Exoskeleton> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.ARMOR, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 4.0).add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        entityData.define(DATA_CHARGE, 1.0F);
        entityData.define(DATA_CHARGING, false);
        entityData.define(DATA_DAMAGE, 0.0F);
        entityData.define(DATA_ATTACK_TARGET, 0);
    }

    // ---- battery, charger, wear ----

    public float getCharge() {
        return entityData.get(DATA_CHARGE);
    }

    public void setCharge(float charge) {
        entityData.set(DATA_CHARGE, Math.max(0.0F, Math.min(1.0F, charge)));
    }

    public boolean isCharging() {
        return entityData.get(DATA_CHARGING);
    }

    public void setCharging(boolean charging) {
        entityData.set(DATA_CHARGING, charging);
    }

    /** The wear taken so far (in item damage points). */
    public float getDamage() {
        return entityData.get(DATA_DAMAGE);
    }

    public void setDamage(float damage) {
        entityData.set(DATA_DAMAGE, Math.max(0.0F, damage));
    }

    /** Charge lost per active tick (a full battery lasts 12000 active ticks). */
    protected float getChargeDecay() {
        return 1.0F / 12000.0F;
    }

    public boolean isLowBattery() {
        return getCharge() <= 0.1F;
    }

    /** The wear at which the exoskeleton breaks (the item's durability). */
    public float getMaxDamage() {
        return ChangedItems.EXOSKELETON_DURABILITY;
    }

    public ChargerType getChargerType() {
        return ChargerType.EXOSKELETON;
    }

    /** Leaves the charger it is docked at. */
    public void detachFromCharger() {
        setCharging(false);
    }

    // ---- attack animation ----

    /** Ticks from the start of an attack to its hit. */
    public int getAttackDuration() {
        return 20;
    }

    private void setActiveAttackTarget(LivingEntity target) {
        setActiveAttackTarget(target == null ? 0 : target.getId());
    }

    private void setActiveAttackTarget(int id) {
        entityData.set(DATA_ATTACK_TARGET, id);
    }

    /** The entity the running attack aims at (null when none). */
    public LivingEntity getActiveAttackTarget() {
        int id = entityData.get(DATA_ATTACK_TARGET);
        Entity e = id == 0 ? null : level().getEntity(id);
        return e instanceof LivingEntity living ? living : null;
    }

    // ---- targets ----

    /** Latex that an exoskeleton leaves alone: benign latex wolves, and players in their form. */
    protected boolean targetIsBenignLatex(LivingEntity target) {
        if (target instanceof LatexBenignWolf) return true;
        TransfurVariant<?> variant = TransfurVariant.getEntityVariant(target);
        return variant != null && variant.getEntityType() == ChangedEntities.LATEX_BENIGN_WOLF.get();
    }

    protected boolean targetIsLatex(LivingEntity target) {
        if (target instanceof ChangedEntity) return true;
        LatexType type = LatexType.getEntityLatexType(target);
        return type != null && type != ChangedLatexTypes.NONE.get();
    }

    @Override
    protected void m_8099_() {
        goalSelector.addGoal(0, new FloatGoal(this));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                target -> targetIsLatex(target) && !targetIsBenignLatex(target)));
    }

    // ---- life ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (level().isClientSide()) return;
        if (isCharging()) setCharge(getCharge() + CHARGE_RATE);
        else if (getTarget() != null || getNavigation().isInProgress()) setCharge(getCharge() - getChargeDecay());
        if (getActiveAttackTarget() != null && getTarget() == null) setActiveAttackTarget(0);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && !level().isClientSide()) {
            detachFromCharger();
            setDamage(getDamage() + amount);
            if (getDamage() >= getMaxDamage()) kill();
        }
        return hurt;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ChangedSounds.EXOSKELETON_CHIME.get();
    }

    /** The exoskeleton as an item, carrying its wear and name. */
    public ItemStack getDropItem() {
        ItemStack stack = new ItemStack(ChangedItems.EXOSKELETON.get());
        if (stack.isEmpty()) return stack;
        int max = stack.getMaxDamage();
        int wear = (int) getDamage();
        stack.setDamageValue(max > 0 ? Math.min(wear, max - 1) : 0);
        if (hasCustomName()) stack.setHoverName(getCustomName());
        return stack;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        spawnAtLocation(getDropItem());
    }

    /** A right click puts the exoskeleton on (if the full-body slot is free). */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        boolean worn = AccessorySlots.getForEntity(player)
                .map(slots -> slots.moveToSlot(ChangedAccessorySlots.FULL_BODY.get(), getDropItem()))
                .orElse(false);
        if (!worn) return super.m_6071_(player, hand);
        if (!level().isClientSide()) discard();
        return InteractionResult.sidedSuccess(level().isClientSide());
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.putFloat("charge", getCharge());
        tag.putBoolean("charging", isCharging());
        tag.putFloat("damage", getDamage());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.contains("charge")) setCharge(tag.getFloat("charge"));
        setCharging(tag.getBoolean("charging"));
        setDamage(tag.getFloat("damage"));
    }
}
