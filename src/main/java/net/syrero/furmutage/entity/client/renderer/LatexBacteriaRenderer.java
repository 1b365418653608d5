/*
 * Draws the latex bacteria entity with the bacteria model layer and a fixed texture, a small 0.3
 * shadow radius, and no scaling or shifting of its own.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.syrero.furmutage.entity.client.model.BacteriaModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.LatexBacteriaEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LatexBacteriaRenderer extends MobRenderer<LatexBacteriaEntity, BacteriaModel<LatexBacteriaEntity>> {

    public LatexBacteriaRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new BacteriaModel<>(pContext.m_174023_(ModModelLayers.BACTERIA_LAYER)), 0.3f);
    }

    @Override
    @SuppressWarnings("removal")
    public ResourceLocation m_5478_(LatexBacteriaEntity pEntity) {
        // The texture does not depend on the entity, so every instance gets the same path.
        return new ResourceLocation("furmutage", "textures/entity/latex_bacteria.png");
    }

    @Override
    @SuppressWarnings("removal")
    public void m_7392_(LatexBacteriaEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Passes every argument straight to the parent with no pose change, so size and placement
        // come only from the model and the parent renderer.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
