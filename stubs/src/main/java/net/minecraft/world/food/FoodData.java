// Stand-in for Minecraft's hunger: food level, saturation and exhaustion.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    public void m_38707_(int food, float saturationModifier) {
        eat(food, saturationModifier);
    }

    public void eat(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void setSaturation(float value) {
        saturationLevel = value;
    }

    /**
     * Unlike the game, this stub has no tick, so exhaustion never burns saturation or food away.
     */
    public void addExhaustion(float value) {
        exhaustionLevel = Math.min(exhaustionLevel + value, 40.0F);
    }

    public float getExhaustionLevel() {
        return exhaustionLevel;
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }
}
