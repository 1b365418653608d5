package net.syrero.furmutage.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * A beneficial mob effect that only sets its category and colour 0xE8C84A.
 */
public class ThunderiumBlessingEffect extends MobEffect {
    public ThunderiumBlessingEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xE8C84A);
    }
}
