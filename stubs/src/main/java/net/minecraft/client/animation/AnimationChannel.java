// Stand-in for Minecraft's AnimationChannel: the keyframes of one target (position, rotation or
// scale) of one model part, and the interpolations between keyframes.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {

    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public static final class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
        /** Keyframes given with KeyframeAnimations.posVec. */
        public static final Target f_232250_ = POSITION;
        public static final Target ROTATION = ModelPart::offsetRotation;
        /** Keyframes given with KeyframeAnimations.degreeVec. */
        public static final Target f_232251_ = ROTATION;
        public static final Target SCALE = ModelPart::offsetScale;

        private Targets() {
        }
    }

    public interface Interpolation {
        Vector3f apply(Vector3f out, float alpha, Keyframe[] keyframes, int current, int next, float scale);
    }

    public static final class Interpolations {
        public static final Interpolation LINEAR = (out, alpha, kf, cur, next, scale) -> {
            Vector3f a = kf[cur].target(), b = kf[next].target();
            return a.lerp(b, alpha, out).mul(scale);
        };
        /** The straight-line interpolation most keyframes use. */
        public static final Interpolation f_232230_ = LINEAR;
        public static final Interpolation CATMULLROM = (out, alpha, kf, cur, next, scale) -> {
            Vector3f p0 = kf[Math.max(0, cur - 1)].target(), p1 = kf[cur].target();
            Vector3f p2 = kf[next].target(), p3 = kf[Math.min(kf.length - 1, next + 1)].target();
            out.set(cr(alpha, p0.x, p1.x, p2.x, p3.x), cr(alpha, p0.y, p1.y, p2.y, p3.y),
                    cr(alpha, p0.z, p1.z, p2.z, p3.z));
            return out.mul(scale);
        };
        /** The smooth (Catmull-Rom) interpolation. */
        public static final Interpolation f_232229_ = CATMULLROM;

        private static float cr(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }

        private Interpolations() {
        }
    }
}
