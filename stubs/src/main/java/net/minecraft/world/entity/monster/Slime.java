// Stand-in for Minecraft's Slime: the slime, whose size sets its box, health, speed and damage; one
// of size 2 or more hurts a player who touches it.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE, 1.0);
    }

    public int getSize() {
        return m_33632_();
    }

    public int m_33632_() {
        return size;
    }

    /** Sets the size (clamped to 1..127): health size squared, speed 0.2 + 0.1 x size, damage size. */
    public void setSize(int value, boolean resetHealth) {
        m_7839_(value, resetHealth);
    }

    public void m_7839_(int value, boolean resetHealth) {
        size = Math.max(1, Math.min(127, value));
        refreshDimensions();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(size * size);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.2F + 0.1F * size);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(size);
        if (resetHealth) setHealth(getMaxHealth());
    }

    /** Whether its touch hurts: not for the smallest slimes. */
    protected boolean isDealsDamage() {
        return size > 1;
    }

    /** A player within 0.6 x size blocks, in sight, takes its attack damage as a mob attack. */
    @Override
    public void playerTouch(Player player) {
        double reach = 0.6 * size;
        if (isDealsDamage() && isAlive() && distanceToSqr(player) < reach * reach && getSensing().hasLineOfSight(player)) {
            player.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).scale(0.255F * size);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Size", size - 1);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        m_7839_(tag.getInt("Size") + 1, false);
    }
}
