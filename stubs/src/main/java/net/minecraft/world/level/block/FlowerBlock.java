// Stand-in for Minecraft's flower: a bush with the effect its suspicious stew gives.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
    private final MobEffect suspiciousStewEffect;
    private final int effectDuration;

    public FlowerBlock(MobEffect effect, int seconds, Properties properties) {
        super(properties);
        this.suspiciousStewEffect = effect;
        this.effectDuration = seconds * 20;
    }

    public MobEffect getSuspiciousEffect() {
        return suspiciousStewEffect;
    }

    public int getEffectDuration() {
        return effectDuration;
    }
}
