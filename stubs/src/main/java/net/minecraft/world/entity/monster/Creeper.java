// Stand-in for Minecraft's Creeper: the creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    public static AttributeSupplier.Builder m_32318_() {
        return createAttributes();
    }

    private int oldSwell;
    private int swell;
    /**
     * These fields are not saved here; Minecraft saves fuse, radius, powered and ignited in the
     * entity's tag.
     */
    private int maxSwell = 30;
    private int explosionRadius = 3;
    private boolean ignited;
    private boolean powered;

    /** Swells while its target is within 3 blocks (or once ignited) and explodes at full swell. */
    @Override
    public void m_8119_() {
        if (isAlive()) {
            oldSwell = swell;
            net.minecraft.world.entity.LivingEntity target = getTarget();
            int dir;
            if (ignited) dir = 1;
            else if (target == null || !target.isAlive()) dir = -1;
            else dir = distanceToSqr(target) < (swell > 0 ? 49.0 : 9.0) ? 1 : -1;
            swell = Math.max(0, swell + dir);
            if (swell >= maxSwell) {
                swell = maxSwell;
                explodeCreeper();
            }
        }
        super.m_8119_();
    }

    private void explodeCreeper() {
        if (level().isClientSide) return;
        float power = powered ? 2.0F : 1.0F;
        dead = true;
        level().explode(this, getX(), getY(), getZ(), explosionRadius * power, Level.ExplosionInteraction.MOB);
        // Minecraft also leaves a lingering cloud of the creeper's active potion effects; the stub
        // does not.
        discard();
    }

    public boolean isIgnited() {
        return m_32311_();
    }

    public boolean m_32311_() {
        return ignited;
    }

    public void ignite() {
        ignited = true;
    }

    public boolean isPowered() {
        return powered;
    }

    public void setPowered(boolean value) {
        powered = value;
    }

    /** Swell progress (0..1) between the last two ticks. */
    public float getSwelling(float partialTick) {
        return m_32320_(partialTick);
    }

    public float m_32320_(float partialTick) {
        return (oldSwell + (swell - oldSwell) * partialTick) / (float) (maxSwell - 2);
    }

    @Override
    protected void m_8099_() {
        registerPlainHostileGoals();
    }
}
