// Stand-in for Minecraft's KeyframeAnimations: applies an animation at a time to a model's parts,
// and the vector helpers keyframes are written with.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public final class KeyframeAnimations {
    private KeyframeAnimations() {
    }

    /** Applies {@code def} at {@code millis} to the parts {@code lookup} finds by name. */
    public static void animate(Function<String, Optional<ModelPart>> lookup, AnimationDefinition def, long millis, float scale, Vector3f tmp) {
        float seconds = millis / 1000.0F;
        if (def.looping() && def.lengthInSeconds() > 0) seconds %= def.lengthInSeconds();
        for (Map.Entry<String, List<AnimationChannel>> e : def.boneAnimations().entrySet()) {
            // Parts come from the given lookup function here, where the game's method takes the
            // model itself and searches its descendants by name; like this loop, it skips a name
            // that matches no part.
            Optional<ModelPart> part = lookup.apply(e.getKey());
            if (part.isEmpty()) continue;
            for (AnimationChannel channel : e.getValue()) {
                Keyframe[] kf = channel.keyframes();
                int cur = 0;
                while (cur + 1 < kf.length && kf[cur + 1].timestamp() <= seconds) cur++;
                int next = Math.min(kf.length - 1, cur + 1);
                float span = kf[next].timestamp() - kf[cur].timestamp();
                float alpha = span > 0 ? Math.min(1, Math.max(0, (seconds - kf[cur].timestamp()) / span)) : 0;
                kf[next].interpolation().apply(tmp, alpha, kf, cur, next, scale);
                channel.target().apply(part.get(), tmp);
            }
        }
    }

    public static Vector3f posVec(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_253126_(float x, float y, float z) {
        return posVec(x, y, z);
    }

    public static Vector3f degreeVec(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    public static Vector3f m_253186_(float x, float y, float z) {
        return degreeVec(x, y, z);
    }

    public static Vector3f scaleVec(double x, double y, double z) {
        return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1));
    }
}
