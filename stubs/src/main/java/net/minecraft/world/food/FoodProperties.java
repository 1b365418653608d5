// Stand-in for Minecraft's food properties.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final boolean meat;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    FoodProperties(Builder b) {
        this.nutrition = b.nutrition;
        this.saturationModifier = b.saturationModifier;
        this.canAlwaysEat = b.canAlwaysEat;
        this.fastFood = b.fastFood;
        this.meat = b.meat;
        this.effects = List.copyOf(b.effects);
    }

    public int m_38744_() {
        return getNutrition();
    }

    public int getNutrition() {
        return nutrition;
    }

    public float m_38745_() {
        return getSaturationModifier();
    }

    public float getSaturationModifier() {
        return saturationModifier;
    }

    public boolean m_38747_() {
        return canAlwaysEat();
    }

    public boolean canAlwaysEat() {
        return canAlwaysEat;
    }

    public boolean m_38748_() {
        return isFastFood();
    }

    public boolean isFastFood() {
        return fastFood;
    }

    public boolean isMeat() {
        return meat;
    }

    public List<Pair<MobEffectInstance, Float>> getEffects() {
        List<Pair<MobEffectInstance, Float>> out = new ArrayList<>();
        for (Pair<Supplier<MobEffectInstance>, Float> p : effects) out.add(Pair.of(p.getFirst().get(), p.getSecond()));
        return out;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private boolean meat;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder nutrition(int value) {
            nutrition = value;
            return this;
        }

        public Builder saturationMod(float value) {
            saturationModifier = value;
            return this;
        }

        public Builder alwaysEat() {
            canAlwaysEat = true;
            return this;
        }

        public Builder fast() {
            fastFood = true;
            return this;
        }

        public Builder meat() {
            meat = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(Pair.of(effect, probability));
            return this;
        }

        public Builder effect(MobEffectInstance effect, float probability) {
            return effect(() -> effect, probability);
        }

        public FoodProperties build() {
            return new FoodProperties(this);
        }
    }
}
