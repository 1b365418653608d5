// Stand-in for Minecraft's MultiBufferSource: hands out a vertex consumer per render type. Its
// BufferSource records instead of drawing: per render type, the model parts drawn, the vertices
// sent and the pose scale of the first part (what the host's `render` command prints).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    default VertexConsumer m_6299_(RenderType type) {
        return getBuffer(type);
    }

    /** The recording buffer: nothing is drawn, each draw is noted. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Recorded> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, Recorded::new);
        }

        public List<Recorded> recorded() {
            return new ArrayList<>(buffers.values());
        }

        public void endBatch() {
        }

        /** Lines like {@code draw entity_cutout_no_cull furmutage:textures/entity/x.png parts body scale 1.00 vertices 8}. */
        public List<String> describe() {
            List<String> lines = new ArrayList<>();
            for (Recorded r : buffers.values()) {
                if (r.vertices == 0) continue;
                lines.add(String.format(Locale.ROOT, "draw %s parts %s scale %.2f vertices %d",
                        r.type, String.join(",", r.parts), r.scale, r.vertices));
            }
            return lines;
        }
    }

    /** One render type's vertices as they arrive. */
    final class Recorded implements VertexConsumer {
        public final RenderType type;
        public final Set<String> parts = new LinkedHashSet<>();
        public int vertices;
        public float scale = Float.NaN;

        Recorded(RenderType type) {
            this.type = type;
        }

        @Override
        public VertexConsumer vertex(double x, double y, double z) {
            vertices++;
            return this;
        }

        @Override
        public VertexConsumer color(float r, float g, float b, float a) {
            return this;
        }

        @Override
        public VertexConsumer uv(float u, float v) {
            return this;
        }

        @Override
        public void endVertex() {
        }

        @Override
        public void beginPart(String name, PoseStack.Pose pose) {
            parts.add(name.isEmpty() ? "root" : name);
            if (Float.isNaN(scale)) scale = pose.pose().getScale(new Vector3f()).y;
        }
    }
}
