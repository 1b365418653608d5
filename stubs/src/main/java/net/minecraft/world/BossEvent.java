// Stand-in for Minecraft's boss bar: a name, progress (0..1), colour and overlay.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }

    private final UUID id = UUID.randomUUID();
    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;
    protected BossBarOverlay overlay;

    /**
     * The id argument is ignored: each bar gets a fresh random UUID, unlike Minecraft, which keeps
     * the UUID passed in.
     */
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public UUID getId() {
        return id;
    }

    public Component getName() {
        return name;
    }

    public void setName(Component value) {
        m_6456_(value);
    }

    public void m_6456_(Component value) {
        name = value;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        m_142711_(value);
    }

    public void m_142711_(float value) {
        progress = value;
    }

    public BossBarColor getColor() {
        return color;
    }

    public BossBarOverlay getOverlay() {
        return overlay;
    }
}
