// Stand-in for Minecraft's EntityRenderer: draws one kind of entity; gives its texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** The shadow radius. */
    protected float f_114477_;
    protected float shadowStrength = 1.0F;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public ResourceLocation getTextureLocation(T entity) {
        return m_5478_(entity);
    }

    /** The texture the entity is drawn with (getTextureLocation). */
    public abstract ResourceLocation m_5478_(T entity);

    public void render(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

    /** Draws the entity (render); the base draws nothing more than its name tag would be. */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
    }

    public float shadowRadius() {
        return f_114477_;
    }
}
