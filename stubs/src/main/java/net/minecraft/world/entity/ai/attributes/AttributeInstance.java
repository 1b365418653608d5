// Stand-in for Minecraft's attribute instance: a base value and modifiers, combined as vanilla does.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double value) {
        baseValue = value;
    }

    public Collection<AttributeModifier> getModifiers() {
        // Returns the live map view; vanilla returns an immutable copy of the modifiers.
        return modifiers.values();
    }

    public AttributeModifier getModifier(UUID id) {
        return modifiers.get(id);
    }

    public boolean hasModifier(AttributeModifier modifier) {
        return modifiers.containsKey(modifier.id());
    }

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void addPermanentModifier(AttributeModifier modifier) {
        // Vanilla also records permanent modifiers so they are saved with the entity; here they
        // are stored just like transient ones.
        addTransientModifier(modifier);
    }

    public void removeModifier(UUID id) {
        modifiers.remove(id);
    }

    public void removeModifier(AttributeModifier modifier) {
        modifiers.remove(modifier.id());
    }

    public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADDITION) base += m.amount();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.amount();
        return attribute.sanitizeValue(value);
    }

    public double m_22115_() {
        return getBaseValue();
    }

    public void m_22100_(double value) {
        setBaseValue(value);
    }

    public double m_22135_() {
        return getValue();
    }

    public void m_22120_(UUID id) {
        removeModifier(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        addTransientModifier(modifier);
    }
}
