/*
 * Draws the boss drone with the same model layer and texture path as the smaller drone renderer,
 * but enlarges it, lifts it and turns it before handing off to the parent renderer; its 1.5 shadow
 * radius is three times the smaller drone's 0.5.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.syrero.furmutage.entity.client.model.EUGCDroneModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.EUGCDroneBossEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EUGCDroneBossRenderer extends MobRenderer<EUGCDroneBossEntity, EUGCDroneModel<EUGCDroneBossEntity>> {
    /**
     * Built once and returned on every call, while the drone renderer builds an equal location
     * each time.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/eugc_drone.png");

    public EUGCDroneBossRenderer(EntityRendererProvider.Context context) {
        super(context, new EUGCDroneModel<>(context.m_174023_(ModModelLayers.EUGC_DRONE_LAYER)), 1.5f);
    }

    @Override
    @SuppressWarnings("removal")
    public ResourceLocation m_5478_(EUGCDroneBossEntity entity) {
        return TEXTURE;
    }

    @Override
    @SuppressWarnings("removal")
    public void m_7392_(EUGCDroneBossEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Paired with the call after super returns, so the scale, shift and turn below sit between
        // the two.
        poseStack.m_85836_();

        // 1. Увеличиваем масштаб
        poseStack.m_85841_(2.5F, 2.5F, 2.5F);

        // 2. Сдвигаем по Y
        poseStack.m_85837_(0.0, 1.5, 0.0);

        // 3. Переворачиваем модельку на 180 градусов
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));

        // Because the shift follows the scale, its 1.5 is in scaled units: 1.5 × 2.5 puts the
        // model 3.75 units up before the parent draws it.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
