// Stand-in for GeckoLib's BakedGeoModel: a loaded .geo.json model: its bones (name, pivot, cubes).
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<Bone> topLevelBones) {
    /** A bone: its name and its cubes as min/max corners in model units. */
    public record Bone(String name, String parent, List<float[]> cubes) {
    }
}
