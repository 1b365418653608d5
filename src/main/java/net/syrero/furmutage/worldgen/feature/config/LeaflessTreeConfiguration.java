/*
 * Holds the single setting the leafless tree feature reads, a Variant, and serialises it as an
 * object with one "variant" field.
 */
package net.syrero.furmutage.worldgen.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record LeaflessTreeConfiguration(LeaflessTreeConfiguration.Variant variant) implements FeatureConfiguration {
    /**
     * Decoding fails if the "variant" field is absent, since it is required rather than optional.
     */
    public static final Codec<LeaflessTreeConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Variant.CODEC.fieldOf("variant").forGetter(LeaflessTreeConfiguration::variant)
    ).apply(instance, LeaflessTreeConfiguration::new));

    public enum Variant implements StringRepresentable {
        OAK("oak"),
        FANCY_OAK("fancy_oak");

        /**
         * Variants are encoded and decoded by the string from m_7912_, so data must use "oak" or
         * "fancy_oak"; any other string fails to decode.
         */
        public static final Codec<Variant> CODEC = StringRepresentable.m_216439_(Variant::values);

        /**
         * This name is the serialised form, separate from the Java constant name.
         */
        private final String name;

        Variant(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }
}
