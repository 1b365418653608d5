// Stand-in for Minecraft's Keyframe: a target vector at a time, with the interpolation toward it.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
