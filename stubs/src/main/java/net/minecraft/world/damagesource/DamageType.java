// Stand-in for Minecraft's damage type: its message id and exhaustion.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
    public DamageType(String msgId, float exhaustion, Object scaling) {
        this(msgId, exhaustion);
    }
}
