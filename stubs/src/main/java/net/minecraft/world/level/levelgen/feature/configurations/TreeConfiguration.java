// Stand-in for Minecraft's tree configuration and its builder.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

/**
 * Holds no dirt provider, root placer, decorators or force-dirt flag, which Minecraft's tree
 * configuration has, so trees built from it carry none of them.
 */
public class TreeConfiguration implements FeatureConfiguration {
    public final BlockStateProvider trunkProvider;
    public final TrunkPlacer trunkPlacer;
    public final BlockStateProvider foliageProvider;
    public final FoliagePlacer foliagePlacer;
    public final FeatureSize minimumSize;
    public final boolean ignoreVines;

    /**
     * Reads a tree configuration from data: simple_state_provider trunk, foliage and dirt providers
     * ({"state": {"Name", "Properties"}}), a straight or fancy trunk placer, a blob or fancy foliage
     * placer (radius and offset as ints or constant/uniform providers) and a two-layers size.
     */
    public static final com.mojang.serialization.Codec<TreeConfiguration> CODEC = new com.mojang.serialization.Codec<>() {
        @Override
        public <T> com.mojang.serialization.DataResult<TreeConfiguration> parse(com.mojang.serialization.DynamicOps<T> ops, T input) {
            // Only a Gson JsonObject is read, whatever the DynamicOps, whereas Minecraft's record
            // codec reads any format the ops describe.
            if (!(input instanceof com.google.gson.JsonObject json)) return com.mojang.serialization.DataResult.error(() -> "tree configuration: not a JSON object");
            try {
                return com.mojang.serialization.DataResult.success(TreeConfiguration.read(json));
            } catch (RuntimeException e) {
                return com.mojang.serialization.DataResult.error(() -> "tree configuration: " + e.getMessage());
            }
        }

        @Override
        public <T> com.mojang.serialization.DataResult<T> encodeStart(com.mojang.serialization.DynamicOps<T> ops, TreeConfiguration value) {
            // Minecraft's codec can write a configuration back; this one always returns an error.
            return com.mojang.serialization.DataResult.error(() -> "tree configurations are not written");
        }
    };

    /**
     * Keys beyond these, such as decorators, dirt_provider, root_placer and force_dirt, are
     * ignored here rather than read.
     */
    static TreeConfiguration read(com.google.gson.JsonObject json) {
        TreeConfigurationBuilder b = new TreeConfigurationBuilder(provider(json.getAsJsonObject("trunk_provider")), trunk(json.getAsJsonObject("trunk_placer")),
                provider(json.getAsJsonObject("foliage_provider")), foliage(json.getAsJsonObject("foliage_placer")), size(json.getAsJsonObject("minimum_size")));
        if (json.has("ignore_vines") && json.get("ignore_vines").getAsBoolean()) b.ignoreVines();
        return b.build();
    }

    /**
     * Any namespace is dropped, so a type such as other:straight_trunk_placer is taken as the
     * vanilla one, unlike Minecraft's registry lookup by full id.
     */
    private static String type(com.google.gson.JsonObject o) {
        String t = o.get("type").getAsString();
        return t.contains(":") ? t.substring(t.indexOf(':') + 1) : t;
    }

    private static BlockStateProvider provider(com.google.gson.JsonObject o) {
        if (!type(o).equals("simple_state_provider")) throw new IllegalArgumentException("state provider " + o.get("type").getAsString() + " is not read");
        com.google.gson.JsonObject state = o.getAsJsonObject("state");
        net.minecraft.resources.ResourceLocation id = new net.minecraft.resources.ResourceLocation(state.get("Name").getAsString());
        if (!net.minecraft.core.registries.BuiltInRegistries.BLOCK.containsKey(id)) throw new IllegalArgumentException("unknown block " + id);
        net.minecraft.world.level.block.Block block = net.minecraft.core.registries.BuiltInRegistries.BLOCK.get(id);
        net.minecraft.world.level.block.state.BlockState s = block.defaultBlockState();
        if (state.has("Properties")) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : state.getAsJsonObject("Properties").entrySet()) {
                net.minecraft.world.level.block.state.properties.Property<?> p = block.getStateDefinition().getProperty(e.getKey());
                if (p != null) s = with(s, p, e.getValue().getAsString());
            }
        }
        return BlockStateProvider.simple(s);
    }

    private static <V extends Comparable<V>> net.minecraft.world.level.block.state.BlockState with(net.minecraft.world.level.block.state.BlockState s,
            net.minecraft.world.level.block.state.properties.Property<V> p, String value) {
        return p.getValue(value).map(v -> s.setValue(p, v)).orElse(s);
    }

    /**
     * Only plain ints and constant and uniform providers are read; Minecraft accepts further
     * provider types.
     */
    private static net.minecraft.util.valueproviders.IntProvider intProvider(com.google.gson.JsonElement e) {
        if (e.isJsonPrimitive()) return net.minecraft.util.valueproviders.ConstantInt.of(e.getAsInt());
        com.google.gson.JsonObject o = e.getAsJsonObject();
        if (type(o).equals("constant")) return net.minecraft.util.valueproviders.ConstantInt.of(o.get("value").getAsInt());
        if (type(o).equals("uniform")) {
            com.google.gson.JsonObject v = o.has("value") ? o.getAsJsonObject("value") : o;
            return net.minecraft.util.valueproviders.UniformInt.of(v.get("min_inclusive").getAsInt(), v.get("max_inclusive").getAsInt());
        }
        throw new IllegalArgumentException("int provider " + o.get("type").getAsString() + " is not read");
    }

    private static TrunkPlacer trunk(com.google.gson.JsonObject o) {
        // No range checks on the heights, which Minecraft's trunk placer codec applies.
        int base = o.get("base_height").getAsInt(), a = o.get("height_rand_a").getAsInt(), b = o.get("height_rand_b").getAsInt();
        return switch (type(o)) {
            case "straight_trunk_placer" -> new net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer(base, a, b);
            case "fancy_trunk_placer" -> new net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer(base, a, b);
            default -> throw new IllegalArgumentException("trunk placer " + o.get("type").getAsString() + " is not read");
        };
    }

    private static FoliagePlacer foliage(com.google.gson.JsonObject o) {
        net.minecraft.util.valueproviders.IntProvider radius = intProvider(o.get("radius")), offset = intProvider(o.get("offset"));
        int height = o.get("height").getAsInt();
        return switch (type(o)) {
            case "blob_foliage_placer" -> new net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer(radius, offset, height);
            case "fancy_foliage_placer" -> new net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer(radius, offset, height);
            default -> throw new IllegalArgumentException("foliage placer " + o.get("type").getAsString() + " is not read");
        };
    }

    private static FeatureSize size(com.google.gson.JsonObject o) {
        if (!type(o).equals("two_layers_feature_size")) throw new IllegalArgumentException("feature size " + o.get("type").getAsString() + " is not read");
        return new net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize(o.has("limit") ? o.get("limit").getAsInt() : 1,
                o.has("lower_size") ? o.get("lower_size").getAsInt() : 0, o.has("upper_size") ? o.get("upper_size").getAsInt() : 1);
    }

    TreeConfiguration(TreeConfigurationBuilder b) {
        trunkProvider = b.trunkProvider;
        trunkPlacer = b.trunkPlacer;
        foliageProvider = b.foliageProvider;
        foliagePlacer = b.foliagePlacer;
        minimumSize = b.minimumSize;
        ignoreVines = b.ignoreVines;
    }

    public static class TreeConfigurationBuilder {
        final BlockStateProvider trunkProvider;
        final TrunkPlacer trunkPlacer;
        final BlockStateProvider foliageProvider;
        final FoliagePlacer foliagePlacer;
        final FeatureSize minimumSize;
        boolean ignoreVines;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        public TreeConfigurationBuilder ignoreVines() {
            ignoreVines = true;
            return this;
        }

        public TreeConfigurationBuilder m_68244_() {
            return ignoreVines();
        }

        public TreeConfiguration build() {
            return new TreeConfiguration(this);
        }

        public TreeConfiguration m_68251_() {
            return build();
        }
    }
}
