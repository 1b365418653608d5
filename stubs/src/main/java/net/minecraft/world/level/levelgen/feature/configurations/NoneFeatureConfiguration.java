// Stand-in for Minecraft's empty feature configuration and its codec (reads any map).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();
    public static final Codec<NoneFeatureConfiguration> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<NoneFeatureConfiguration> parse(DynamicOps<T> ops, T input) {
            // Any input parses to INSTANCE here; Minecraft's unit codec rejects input that is not
            // a map.
            return DataResult.success(INSTANCE);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, NoneFeatureConfiguration value) {
            return DataResult.success(ops.createMap(java.util.Map.of()));
        }
    };
    public static final Codec<NoneFeatureConfiguration> f_67815_ = CODEC;
}
