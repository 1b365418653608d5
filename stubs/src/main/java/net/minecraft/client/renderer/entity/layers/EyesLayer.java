// Stand-in for Minecraft's EyesLayer: draws the parent model again with a glowing eyes texture.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.Entity;

public abstract class EyesLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public EyesLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Overlay 0 is passed here, where Minecraft passes OverlayTexture.NO_OVERLAY, which is not
        // 0.
        getParentModel().renderToBuffer(poseStack, buffer.getBuffer(renderType()), 0xF00000, 0, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public abstract RenderType renderType();
}
