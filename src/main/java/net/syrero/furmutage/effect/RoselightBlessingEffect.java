package net.syrero.furmutage.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * A beneficial mob effect that only sets its category and RGB colour 0xE878A8.
 */
public class RoselightBlessingEffect extends MobEffect {
    public RoselightBlessingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xE878A8);
    }
}
