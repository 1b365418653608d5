// Stand-in for Minecraft's VertexConsumer: where drawn vertices go. Nothing is drawn here; the
// host's recording buffer counts the vertices and notes the model parts they came from.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);

    VertexConsumer color(float r, float g, float b, float a);

    VertexConsumer uv(float u, float v);

    void endVertex();

    /** Host hook: a model part named {@code name} is about to send its vertices (no-op unless recording). */
    default void beginPart(String name, PoseStack.Pose pose) {
    }
}
