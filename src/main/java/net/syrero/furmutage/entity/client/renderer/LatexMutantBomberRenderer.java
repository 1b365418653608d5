/*
 * Draws the bomber mutant and, in the scale hook, halves it when m_6162_ is true and stretches it
 * as m_32320_ grows, widening it more than it heightens while a wobble factor shakes the
 * proportions.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.syrero.furmutage.entity.client.model.LatexBomberMutantModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.LatexMutantBomberEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class LatexMutantBomberRenderer extends MobRenderer<LatexMutantBomberEntity, LatexBomberMutantModel<LatexMutantBomberEntity>> {
    public LatexMutantBomberRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new LatexBomberMutantModel<>(pContext.m_174023_(ModModelLayers.LATEX_BOMBER_MUTANT_LAYER)), 0.5F);
    }

    @Override
    @SuppressWarnings("removal")
    public ResourceLocation m_5478_(LatexMutantBomberEntity pEntity) {
        return new ResourceLocation("furmutage", "textures/entity/latex_bomber_mutant.png");
    }

    @Override
    @SuppressWarnings("removal")
    protected void m_7546_(LatexMutantBomberEntity entity, PoseStack poseStack, float partialTickTime) {
        if (entity.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        // Раздувание с дрожанием по мере набухания
        float swell = entity.m_32320_(partialTickTime);
        if (swell > 0.0F) {
            swell = Mth.m_14036_(swell, 0.0F, 1.0F);
            float wobble = 1.0F + Mth.m_14031_(swell * 100.0F) * swell * 0.15F;
            // Raising to the fourth power keeps early growth small: at 0.5 the term is 0.0625,
            // giving 1.056 across and 1.025 tall before wobble, and at 1 the factors reach 1.9 and
            // 1.4.
            swell = swell * swell;
            swell = swell * swell;
            float xz = (1.0F + swell * 0.9F) * wobble;
            // Dividing here where the width multiplies makes height shrink as width grows, and the
            // reverse.
            float y = (1.0F + swell * 0.4F) / wobble;
            poseStack.m_85841_(xz, y, xz);
        }
    }
}
