// Stand-in for Minecraft's attribute map: one instance per attribute the supplier names.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        // Builds every instance up front, where Minecraft's map creates each one from the supplier
        // on first lookup.
        supplier.values().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
    }

    public AttributeInstance getInstance(Attribute attribute) {
        return attributes.get(attribute);
    }

    public boolean hasAttribute(Attribute attribute) {
        return attributes.containsKey(attribute);
    }

    public double getValue(Attribute attribute) {
        AttributeInstance i = attributes.get(attribute);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        return i.getValue();
    }

    public AttributeInstance m_22146_(Attribute attribute) {
        return getInstance(attribute);
    }
}
