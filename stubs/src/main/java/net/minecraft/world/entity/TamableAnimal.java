// Stand-in for Minecraft's TamableAnimal: a tamable animal: tame flag and owner, saved with it.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean isTame() {
        return m_21824_();
    }

    public boolean m_21824_() {
        return tame;
    }

    public void setTame(boolean value) {
        m_7105_(value);
    }

    public void m_7105_(boolean value) {
        tame = value;
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public void setOwnerUUID(UUID value) {
        ownerUUID = value;
    }

    /** Tames this animal for the player. */
    public void tame(Player player) {
        // Unlike vanilla, no taming advancement trigger fires.
        setTame(true);
        setOwnerUUID(player.getUUID());
    }

    public LivingEntity getOwner() {
        if (ownerUUID == null) return null;
        for (Player p : level().players()) if (p.getUUID().equals(ownerUUID)) return p;
        return null;
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return entity != null && entity.getUUID().equals(ownerUUID);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (ownerUUID != null) tag.putUUID("Owner", ownerUUID);
        // Vanilla also saves and reads the Sitting flag; this stub keeps only Owner and Tame.
        tag.putBoolean("Tame", tame);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.hasUUID("Owner")) ownerUUID = tag.getUUID("Owner");
        tame = tag.getBoolean("Tame");
    }
}
