// The stand-in's mod dimensions and world generation data. Worldgen data (dimension types, biomes,
// configured and placed features under data/<ns>/...) is read into the server's registry access;
// each data/<ns>/dimension/<id>.json gets a level filled by the chunk generator it names, decoded
// through the codec registered for its type: fillFromNoise, buildSurface, carvers, then biome
// decoration with the features the biome's data names.
package standin;

import java.io.PrintStream;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Decodes dimension types, biomes, configured features and then placed features, in that order,
 * because a placed feature looks up its configured feature by id. A biome or feature that fails is
 * printed to the stream and skipped. This work is done once per registry access object, compared
 * by identity. create falls back to minY -64 and height 384 when the dimension's type is absent or
 * unknown, and gives a level with no generator when the generator fails to decode. Loading the
 * class also registers the block, feature and recipe commands.
 */
public final class Dimensions {
    private static RegistryAccess loaded;

    static {
        BlockCommands.register();
        FeatureCommands.register();
        RecipeCommands.register();
    }

    private Dimensions() {
    }

    /** Reads the worldgen data into the registry access (once per access). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadWorldgen(RegistryAccess access, PrintStream out) {
        if (loaded == access) return;
        loaded = access;
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, access);
        for (Map.Entry<ResourceLocation, JsonObject> e : Data.json("dimension_type").entrySet()) {
            JsonObject j = e.getValue();
            // Only these four fields are read, and the height fields take defaults when missing,
            // whereas Minecraft's dimension type codec requires min_y, height and logical_height
            // and reads many more fields.
            int minY = j.has("min_y") ? j.get("min_y").getAsInt() : 0;
            int height = j.has("height") ? j.get("height").getAsInt() : 256;
            int logical = j.has("logical_height") ? j.get("logical_height").getAsInt() : height;
            ResourceLocation effects = new ResourceLocation(j.has("effects") ? j.get("effects").getAsString() : "overworld");
            access.dynamic(Registries.DIMENSION_TYPE).register(ResourceKey.create(Registries.DIMENSION_TYPE, e.getKey()), new DimensionType(minY, height, logical, effects));
        }
        for (Map.Entry<ResourceLocation, JsonObject> e : Data.json("worldgen/biome").entrySet()) {
            DataResult<Biome> r = Biome.read(ops, e.getValue());
            if (r.isError()) out.println("error: biome " + e.getKey() + ": " + r.error().get());
            else access.dynamic(Registries.BIOME).register(ResourceKey.create(Registries.BIOME, e.getKey()), r.result().get());
        }
        for (Map.Entry<ResourceLocation, JsonObject> e : Data.json("worldgen/configured_feature").entrySet()) {
            String type = e.getValue().get("type").getAsString();
            Feature feature = BuiltInRegistries.FEATURE.getOptional(new ResourceLocation(type)).orElse(null);
            if (feature == null || feature.configCodec() == null) {
                out.println("worldgen: configured feature " + e.getKey() + " skipped: feature " + type + " is not read from data");
                continue;
            }
            JsonElement config = e.getValue().has("config") ? e.getValue().get("config") : new JsonObject();
            DataResult<?> r = feature.configCodec().parse(ops, config);
            if (r.isError()) out.println("error: configured feature " + e.getKey() + ": " + r.error().get());
            else access.dynamic(Registries.CONFIGURED_FEATURE).register(ResourceKey.create(Registries.CONFIGURED_FEATURE, e.getKey()), new ConfiguredFeature(feature, (net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration) r.result().get()));
        }
        for (Map.Entry<ResourceLocation, JsonObject> e : Data.json("worldgen/placed_feature").entrySet()) {
            ResourceLocation fid = new ResourceLocation(e.getValue().get("feature").getAsString());
            ConfiguredFeature<?, ?> cf = access.dynamic(Registries.CONFIGURED_FEATURE).get(ResourceKey.create(Registries.CONFIGURED_FEATURE, fid));
            if (cf == null) {
                out.println("error: placed feature " + e.getKey() + ": unknown configured feature " + fid);
                continue;
            }
            access.dynamic(Registries.PLACED_FEATURE).register(ResourceKey.create(Registries.PLACED_FEATURE, e.getKey()), PlacedFeature.read(cf, e.getValue()));
        }
    }

    static ServerLevel create(MinecraftServer server, ResourceKey<Level> key, JsonObject json, PrintStream out) {
        RegistryAccess access = server.registryAccess();
        loadWorldgen(access, out);
        int minY = -64, height = 384;
        if (json.has("type")) {
            DimensionType type = access.dynamic(Registries.DIMENSION_TYPE).get(ResourceKey.create(Registries.DIMENSION_TYPE, new ResourceLocation(json.get("type").getAsString())));
            if (type != null) {
                minY = type.minY();
                height = type.height();
            }
        }
        String generatorType = json.getAsJsonObject("generator").get("type").getAsString();
        DataResult<ChunkGenerator> parsed = ChunkGenerator.CODEC.parse(RegistryOps.create(JsonOps.INSTANCE, access), json.get("generator"));
        if (parsed.isError()) {
            out.println("dimension " + key.location() + ": generator " + generatorType + " not made (" + parsed.error().get() + "), so the level stays empty");
            return new ServerLevel(server, key, minY, height, null);
        }
        ChunkGenerator generator = parsed.result().get();
        out.println("dimension " + key.location() + ": generator " + generatorType + ", biomes " + generator.getBiomeSource().possibleBiomes().size());
        return generated(server, key, minY, height, generator);
    }

    /** A level whose chunks its generator makes on first access: noise, surface, carvers, then decoration. */
    static ServerLevel generated(MinecraftServer server, ResourceKey<Level> key, int minY, int height, ChunkGenerator generator) {
        RandomState random = RandomState.create(server.getSeed());
        ServerLevel made = new ServerLevel(server, key, minY, height, (level, pos) -> {
            StructureManager structures = new StructureManager(level);
            ChunkAccess chunk = new ChunkAccess(level, pos);
            WorldGenRegion region = new WorldGenRegion(level, pos, generator.getBiomeSource());
            generator.fillFromNoise(Runnable::run, Blender.empty(), random, structures, chunk).join();
            generator.buildSurface(region, structures, random, chunk);
            generator.applyCarvers(region, level.getSeed(), random, new BiomeManager(generator.getBiomeSource()), structures, chunk, GenerationStep.Carving.AIR);
            generator.applyBiomeDecoration(region, chunk, structures);
        });
        made.getChunkSource().setGenerator(generator);
        return made;
    }
}
