// Stand-in for Minecraft's BoatRenderer: the boat (or chest boat) model with the oak boat's
// texture, turned to the boat's yaw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
    private final BoatModel model;
    private final ResourceLocation texture;

    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context);
        this.f_114477_ = 0.8F;
        this.model = new BoatModel(context.bakeLayer(chestBoat ? ModelLayers.CHEST_BOAT : ModelLayers.BOAT));
        // Always oak here, unlike Minecraft, which takes the texture from the boat's wood type.
        this.texture = new ResourceLocation(chestBoat ? "textures/entity/chest_boat/oak.png" : "textures/entity/boat/oak.png");
    }

    @Override
    public void m_7392_(Boat entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.pushPose();
        poseStack.translate(0.0F, 0.375F, 0.0F);
        poseStack.mulPose(com.mojang.math.Axis.YP.rotationDegrees(180.0F - yaw));
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        model.setupAnim(entity, partialTicks, 0.0F, -0.1F, 0.0F, 0.0F);
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(texture)), light, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.popPose();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(Boat entity) {
        return texture;
    }
}
