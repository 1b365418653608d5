// Stand-in for Minecraft's ModelPart: a baked part with its cubes, pose and children. Rendering
// moves the pose stack by the part's pose and sends each cube's corners to the vertex consumer
// (named by the part, so the host's recording buffer can say which parts were drawn).
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Parts here carry the name they were baked under and draw bare boxes, whereas the game's parts
 * have no name and draw textured faces.
 */
public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public float xScale = 1, yScale = 1, zScale = 1;
    public boolean visible = true;
    public boolean skipDraw;
    private final String name;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this("", cubes, children);
    }

    ModelPart(String name, List<Cube> cubes, Map<String, ModelPart> children) {
        this.name = name;
        this.cubes = cubes;
        this.children = children;
    }

    /** The name the part was baked under ("" for a root). */
    public String name() {
        return name;
    }

    public ModelPart getChild(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public Map<String, ModelPart> children() {
        return Collections.unmodifiableMap(children);
    }

    public PartPose storePose() {
        return PartPose.offsetAndRotation(x, y, z, xRot, yRot, zRot);
    }

    public PartPose getInitialPose() {
        return initialPose;
    }

    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
    }

    public void resetPose() {
        loadPose(initialPose);
    }

    public void loadPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
        xRot = pose.xRot;
        yRot = pose.yRot;
        zRot = pose.zRot;
        xScale = yScale = zScale = 1;
    }

    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        xRot = other.xRot;
        yRot = other.yRot;
        zRot = other.zRot;
        xScale = other.xScale;
        yScale = other.yScale;
        zScale = other.zScale;
    }

    public void setPos(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRotation(float xRot, float yRot, float zRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    public void offsetPos(org.joml.Vector3f v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }

    public void offsetRotation(org.joml.Vector3f v) {
        xRot += v.x;
        yRot += v.y;
        zRot += v.z;
    }

    public void offsetScale(org.joml.Vector3f v) {
        xScale += v.x;
        yScale += v.y;
        zScale += v.z;
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0) {
            poseStack.mulPose(new org.joml.Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1 || yScale != 1 || zScale != 1) poseStack.scale(xScale, yScale, zScale);
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        render(poseStack, consumer, light, overlay, 1, 1, 1, 1);
    }

    /**
     * Light and overlay are passed down to the children but never written into a vertex, unlike
     * the game, which puts both into every vertex.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (!skipDraw && !cubes.isEmpty()) {
            consumer.beginPart(name, poseStack.last());
            for (Cube cube : cubes) cube.compile(poseStack.last(), consumer, r, g, b, a);
        }
        for (ModelPart child : children.values()) child.render(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.popPose();
    }

    public Stream<ModelPart> getAllParts() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
    }

    public boolean isEmpty() {
        return cubes.isEmpty();
    }

    /** A box of the model, in model units (1/16 block). */
    public static final class Cube {
        /**
         * A cube keeps only its bounds here, whereas the game's cube also holds face polygons with
         * texture coordinates.
         */
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }

        public void compile(PoseStack.Pose pose, VertexConsumer consumer, float r, float g, float b, float a) {
            // Each bit of i picks min or max on one axis, so 5 gives maxX, minY, maxZ and every
            // corner is sent once; the game instead sends four vertices per face, with UV and
            // normal.
            for (int i = 0; i < 8; i++) {
                Vector4f v = new Vector4f(((i & 1) == 0 ? minX : maxX) / 16.0F, ((i & 2) == 0 ? minY : maxY) / 16.0F,
                        ((i & 4) == 0 ? minZ : maxZ) / 16.0F, 1.0F);
                pose.pose().transform(v);
                consumer.vertex(v.x, v.y, v.z).color(r, g, b, a).uv(0, 0).endVertex();
            }
        }
    }

    public static ModelPart bake(String name, List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        ModelPart part = new ModelPart(name, new ArrayList<>(cubes), new LinkedHashMap<>(children));
        part.setInitialPose(pose);
        part.loadPose(pose);
        return part;
    }
}
