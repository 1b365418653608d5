package net.syrero.furmutage.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * A harmful mob effect that only sets its category and colour 0xFF8AC8.
 */
public class SoapyEffect extends MobEffect {
    public SoapyEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF8AC8);
    }
}
