// Stand-in for Minecraft's lingering cloud: after its wait time it gives its effects to living
// entities inside its radius (each at most every 20 ticks), its radius changing each tick and on
// each use, until its duration ends or the radius shrinks away.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0F;
    private int duration = 600;
    private int waitTime = 20;
    private int reapplicationDelay = 20;
    private float radiusOnUse;
    private float radiusPerTick;
    private int fixedColor = -1;
    private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.AREA_EFFECT_CLOUD, level);
        setPos(x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    public void setRadius(float value) { m_19712_(value); }
    public void m_19712_(float value) { radius = value; }
    public float getRadius() { return m_19743_(); }
    public float m_19743_() { return radius; }
    public void setRadiusOnUse(float value) { m_19732_(value); }
    public void m_19732_(float value) { radiusOnUse = value; }
    public void setRadiusPerTick(float value) { m_19738_(value); }
    public void m_19738_(float value) { radiusPerTick = value; }
    public void setWaitTime(int value) { m_19740_(value); }
    public void m_19740_(int value) { waitTime = value; }
    public void setDuration(int value) { m_19734_(value); }
    public void m_19734_(int value) { duration = value; }
    public int getDuration() { return m_19748_(); }
    public int m_19748_() { return duration; }
    public void setFixedColor(int value) { m_19714_(value); }
    public void m_19714_(int value) { fixedColor = value; }
    public int getColor() { return fixedColor; }
    public void addEffect(MobEffectInstance effect) { m_19716_(effect); }
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }
    public List<MobEffectInstance> getEffects() { return effects; }
    public void setOwner(LivingEntity value) { m_19718_(value); }
    public void m_19718_(LivingEntity value) { owner = value; }
    public LivingEntity getOwner() { return owner; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (level().isClientSide) return;
        if (tickCount >= waitTime + duration) {
            discard();
            return;
        }
        if (tickCount < waitTime) return;
        if (radiusPerTick != 0.0F) {
            radius += radiusPerTick;
            if (radius < 0.5F) {
                discard();
                return;
            }
        }
        if (tickCount % 5 != 0) return;
        victims.entrySet().removeIf(e -> tickCount >= e.getValue());
        AABB box = new AABB(getX() - radius, getY() - 0.5, getZ() - radius, getX() + radius, getY() + 3.0, getZ() + radius);
        // Unlike Minecraft, the stub does not check whether each living entity is affected by
        // potions, and it never changes the duration on use.
        for (LivingEntity living : level().getEntitiesOfClass(LivingEntity.class, box, e -> true)) {
            if (victims.containsKey(living)) continue;
            double dx = living.getX() - getX(), dz = living.getZ() - getZ();
            if (dx * dx + dz * dz > radius * radius) continue;
            victims.put(living, tickCount + reapplicationDelay);
            // Instant effects such as healing are added here like any other effect, whereas
            // Minecraft applies them at once.
            for (MobEffectInstance e : effects) living.addEffect(new MobEffectInstance(e), this);
            if (radiusOnUse != 0.0F) {
                radius += radiusOnUse;
                if (radius < 0.5F) {
                    discard();
                    return;
                }
            }
        }
    }

    /**
     * Unlike Minecraft, the stub saves no age, effects, owner or reapplication delay, so these are
     * lost on reload.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Radius", radius);
        tag.putInt("Duration", duration);
        tag.putInt("WaitTime", waitTime);
        tag.putFloat("RadiusOnUse", radiusOnUse);
        tag.putFloat("RadiusPerTick", radiusPerTick);
        tag.putInt("Color", fixedColor);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        radius = tag.getFloat("Radius");
        duration = tag.getInt("Duration");
        waitTime = tag.getInt("WaitTime");
        radiusOnUse = tag.getFloat("RadiusOnUse");
        radiusPerTick = tag.getFloat("RadiusPerTick");
        fixedColor = tag.getInt("Color");
    }
}
