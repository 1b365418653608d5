/*
 * Draws the THUDRSCI drone entity with the EUGC drone model layer and texture: it shrinks, lifts
 * and turns the model, halves it again when m_6162_ is true, then lets the parent renderer draw it
 * inside that transform.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.syrero.furmutage.entity.client.model.EUGCDroneModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.THUDRSCIDroneEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EUGCDroneRenderer extends MobRenderer<THUDRSCIDroneEntity, EUGCDroneModel<THUDRSCIDroneEntity>> {

    public EUGCDroneRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new EUGCDroneModel<>(pContext.m_174023_(ModModelLayers.EUGC_DRONE_LAYER)), 0.5F);
    }

    @Override
    @SuppressWarnings("removal")
    public ResourceLocation m_5478_(THUDRSCIDroneEntity pEntity) {
        // A new location is built on each call, naming the same texture as the boss renderer's
        // constant.
        return new ResourceLocation("furmutage", "textures/entity/eugc_drone.png");
    }

    @Override
    @SuppressWarnings("removal")
    public void m_7392_(THUDRSCIDroneEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_();

        // 1. Уменьшаем размер модельки
        pMatrixStack.m_85841_(0.8F, 0.8F, 0.8F);

        // 2. СДВИГАЕМ МОДЕЛЬКУ ВВЕРХ (по координате Y)
        pMatrixStack.m_85837_(0.0, 2.0, 0.0);

        // 3. Переворачиваем модельку на 180 градусов
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));

        // Applied after the shift and turn, so it halves only the model: the 0.8 scale becomes 0.4
        // while the lift stays at 2.0 × 0.8 = 1.6 units.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        pMatrixStack.m_85849_();
    }
}
