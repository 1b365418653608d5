/*
 * Draws the dark latex charger mutant using the model baked from DARK_LATEX_CHARGER_MUTANT_LAYER
 * and a 1.5F shadow radius. Each render enlarges the whole model by a factor of 1.2 on every axis,
 * and it uses a single texture path.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.syrero.furmutage.entity.client.model.DarkLatexChargerMutantModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.DarkLatexChargerMutantEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DarkLatexChargerMutantRenderer extends MobRenderer<DarkLatexChargerMutantEntity, DarkLatexChargerMutantModel> {
    public DarkLatexChargerMutantRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new DarkLatexChargerMutantModel(pContext.m_174023_(ModModelLayers.DARK_LATEX_CHARGER_MUTANT_LAYER)), 1.5F);
    }

    @Override
    public ResourceLocation m_5478_(DarkLatexChargerMutantEntity pEntity) {
        return new ResourceLocation("furmutage", "textures/entity/dark_latex_charger_mutant.png");
    }

    @Override
    public void m_7392_(DarkLatexChargerMutantEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The pose is saved before the scale and restored after super, so the 1.2 factor touches
        // only this draw and not later renders on the same stack.
        pMatrixStack.m_85836_();
        pMatrixStack.m_85841_(1.2F, 1.2F, 1.2F);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        pMatrixStack.m_85849_();
    }
}
