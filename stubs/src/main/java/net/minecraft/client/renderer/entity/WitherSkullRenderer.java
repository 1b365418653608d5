// Stand-in for Minecraft's WitherSkullRenderer: the flying skull, a head-sized cube.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.WitherSkull;

public class WitherSkullRenderer extends EntityRenderer<WitherSkull> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wither/wither.png");
    private final ModelPart model;

    public WitherSkullRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = context.bakeLayer(ModelLayers.WITHER_SKULL);
    }

    @Override
    public void m_7392_(WitherSkull entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.pushPose();
        // Not turned to the skull's yaw and pitch, unlike Minecraft, which also uses another
        // texture for dangerous skulls.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        model.render(poseStack, buffer.getBuffer(RenderType.entityTranslucent(getTextureLocation(entity))), light, 0);
        poseStack.popPose();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(WitherSkull entity) {
        return TEXTURE;
    }
}
