/*
 * Draws the latex tenticle limbs mutant with its own model layer and texture, enlarging it by 1.2
 * and halving it again when m_6162_ is true, all between paired pose-stack calls around the parent
 * renderer.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.syrero.furmutage.entity.client.model.LatexTenticleLimbsMutantModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.LatexTenticleLimbsMutantEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LatexTenticleLimbsMutantRenderer extends MobRenderer<LatexTenticleLimbsMutantEntity, LatexTenticleLimbsMutantModel<LatexTenticleLimbsMutantEntity>> {
    public LatexTenticleLimbsMutantRenderer(EntityRendererProvider.Context pContext) {
        // The last argument sets a 0.7 shadow radius.
        super(pContext, new LatexTenticleLimbsMutantModel<>(pContext.m_174023_(ModModelLayers.LATEX_TENTICLE_LIMBS_MUTANT_LAYER)), 0.7f);
    }

    @Override
    @SuppressWarnings("removal")
    public ResourceLocation m_5478_(LatexTenticleLimbsMutantEntity pEntity) {
        return new ResourceLocation("furmutage","textures/entity/latex_tenticle_limbs_mutant.png");
    }

    @Override
    public void m_7392_(LatexTenticleLimbsMutantEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Paired with the call after super returns; the transforms between them apply to this
        // entity's draw.
        pMatrixStack.m_85836_();

        // 1. Основной масштаб
        // 1.2 по всем осям — значит модель станет выше и шире
        pMatrixStack.m_85841_(1.2F, 1.2F, 1.2F);

        // 2. Смещение (если нужно подправить высоту)
        pMatrixStack.m_85837_(0.0, 0.0, 0.0);

        // Stacks on the 1.2 scale, so this case draws at 0.6; the zero shift above changes nothing
        // either way.
        if (pEntity.m_6162_()) {
            pMatrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        // The parent draws with the combined scale already on the stack.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        pMatrixStack.m_85849_();
    }
}
