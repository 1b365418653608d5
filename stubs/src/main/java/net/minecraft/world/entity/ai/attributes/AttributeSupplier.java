// Stand-in for Minecraft's attribute supplier: the attributes a type has with their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> instances;

    AttributeSupplier(Map<Attribute, Double> instances) {
        this.instances = Map.copyOf(instances);
    }

    public Map<Attribute, Double> values() {
        return instances;
    }

    public boolean hasAttribute(Attribute attribute) {
        return instances.containsKey(attribute);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, Double> builder = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder(AttributeSupplier copy) {
            builder.putAll(copy.instances);
        }

        public Builder add(Attribute attribute) {
            builder.put(attribute, attribute.getDefaultValue());
            return this;
        }

        public Builder add(Attribute attribute, double value) {
            builder.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            // Vanilla freezes the builder after build, so later add calls throw; this builder
            // stays open.
            return new AttributeSupplier(builder);
        }

        public Builder m_22268_(Attribute attribute, double value) {
            return add(attribute, value);
        }

        public AttributeSupplier m_22265_() {
            return build();
        }
    }
}
