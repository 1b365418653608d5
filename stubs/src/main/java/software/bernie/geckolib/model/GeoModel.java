// Stand-in for GeckoLib's GeoModel: names an animatable's geometry, texture and animation files;
// the geometry is read from the class path (assets/<namespace>/<path>) and baked into bones.
package software.bernie.geckolib.model;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
    private static final Map<ResourceLocation, Set<String>> ANIMATIONS = new HashMap<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /**
     * Reads the model lazily from the class path on first request and caches it for good; GeckoLib
     * bakes models during resource reload and only looks them up here.
     */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        return MODELS.computeIfAbsent(location, GeoModel::load);
    }

    /** The animation names in an animation file (empty when the file is missing). */
    public Set<String> getAnimationNames(ResourceLocation location) {
        return ANIMATIONS.computeIfAbsent(location, l -> {
            JsonObject json = read(l);
            Set<String> names = new LinkedHashSet<>();
            if (json != null && json.has("animations")) names.addAll(json.getAsJsonObject("animations").keySet());
            return names;
        });
    }

    private static JsonObject read(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Can't read " + path, e);
        }
    }

    private static BakedGeoModel load(ResourceLocation location) {
        JsonObject json = read(location);
        if (json == null) throw new IllegalArgumentException("Unable to find model file: " + location);
        List<BakedGeoModel.Bone> bones = new ArrayList<>();
        for (JsonElement g : json.getAsJsonArray("minecraft:geometry")) {
            JsonArray boneArray = g.getAsJsonObject().getAsJsonArray("bones");
            if (boneArray == null) continue;
            for (JsonElement b : boneArray) {
                JsonObject bone = b.getAsJsonObject();
                List<float[]> cubes = new ArrayList<>();
                if (bone.has("cubes")) {
                    for (JsonElement c : bone.getAsJsonArray("cubes")) {
                        JsonArray o = c.getAsJsonObject().getAsJsonArray("origin");
                        JsonArray s = c.getAsJsonObject().getAsJsonArray("size");
                        // Each cube keeps only its corners; pivots, rotations, inflation and UVs
                        // in the file are ignored here, while GeckoLib bakes them into its cubes.
                        float[] cube = new float[6];
                        for (int i = 0; i < 3; i++) {
                            cube[i] = o.get(i).getAsFloat();
                            cube[i + 3] = cube[i] + s.get(i).getAsFloat();
                        }
                        cubes.add(cube);
                    }
                }
                bones.add(new BakedGeoModel.Bone(bone.get("name").getAsString(), bone.has("parent") ? bone.get("parent").getAsString() : null, cubes));
            }
        }
        return new BakedGeoModel(bones);
    }
}
