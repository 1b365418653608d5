// Stand-in for Minecraft's Ghast: the ghast.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Ghast extends FlyingMob {
    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.FOLLOW_RANGE, 100.0);
    }

    public static AttributeSupplier.Builder m_32752_() {
        return createAttributes();
    }

    private int explosionPower = 1;
    private boolean charging;

    /** Whether the ghast is about to shoot (its face shows it). */
    public boolean isCharging() {
        return m_32756_();
    }

    public boolean m_32756_() {
        return charging;
    }

    public void setCharging(boolean charging) {
        m_32758_(charging);
    }

    public void m_32758_(boolean charging) {
        this.charging = charging;
    }

    /** The power of this ghast's fireballs' explosions (saved as ExplosionPower). */
    public int getExplosionPower() {
        return m_32751_();
    }

    public int m_32751_() {
        return explosionPower;
    }

    @Override
    protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putByte("ExplosionPower", (byte) explosionPower);
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("ExplosionPower")) explosionPower = tag.getByte("ExplosionPower");
    }
}
