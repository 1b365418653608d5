// Stand-in for Minecraft's HierarchicalModel: a model drawn from one root part, whose parts can be
// found by name and moved by keyframe animations.
package net.minecraft.client.model;

import java.util.Optional;
import java.util.function.Function;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * This stub has no animate methods that play a definition from an AnimationState; the real class
 * has them alongside animateWalk and applyStatic.
 */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    public HierarchicalModel() {
        this(RenderType::entityCutoutNoCull);
    }

    public HierarchicalModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root().render(poseStack, consumer, light, overlay, r, g, b, a);
    }

    public abstract ModelPart root();

    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        if (name.equals("root")) return Optional.of(root());
        return root().getAllParts().filter(p -> p.hasChild(name)).findFirst().map(p -> p.getChild(name));
    }

    protected void animateWalk(AnimationDefinition def, float limbSwing, float limbSwingAmount, float maxSpeed, float scale) {
        long millis = (long) (limbSwing * 50.0F * maxSpeed);
        float amount = Math.min(limbSwingAmount * scale, 1.0F);
        KeyframeAnimations.animate(this::getAnyDescendantWithName, def, millis, amount, ANIMATION_VECTOR_CACHE);
    }

    protected void applyStatic(AnimationDefinition def) {
        KeyframeAnimations.animate(this::getAnyDescendantWithName, def, 0L, 1.0F, ANIMATION_VECTOR_CACHE);
    }
}
