// Stand-in for Changed's attribute presets: base values shared by a family of latex forms.
package net.ltxprogrammer.changed.entity;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class AttributePresets {
    private AttributePresets() {
    }

    private static void set(AttributeMap attributes, Attribute attribute, double value) {
        AttributeInstance i = attributes.getInstance(attribute);
        if (i != null) i.setBaseValue(value);
    }

    /** Large winged forms: sturdier, a little slower on foot. */
    public static void dragonLike(AttributeMap attributes) {
        set(attributes, Attributes.MAX_HEALTH, 28.0);
        set(attributes, Attributes.MOVEMENT_SPEED, 0.95 * 0.3);
        set(attributes, Attributes.ARMOR, 2.0);
    }

    public static void wolfLike(AttributeMap attributes) {
        set(attributes, Attributes.MOVEMENT_SPEED, 1.075 * 0.3);
    }
}
