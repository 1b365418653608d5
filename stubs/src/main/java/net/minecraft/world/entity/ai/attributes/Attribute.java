// Stand-in for Minecraft's attribute: a default value within a range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    private final double min;
    private final double max;

    public Attribute(String descriptionId, double defaultValue, double min, double max) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        // Clamps like vanilla's RangedAttribute; vanilla's base Attribute returns the value
        // unchanged.
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }

    public String getDescriptionId() {
        return descriptionId;
    }
}
