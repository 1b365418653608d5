/*
 * Draws the withered latex pudding mob with one fixed texture, at 1.2 times model size and halved
 * again for babies. The constructor builds the model from
 * ModModelLayers.WITHERED_LATEX_PUDDING_LAYER and passes 0.5 as the shadow size. The render
 * override places its transforms between m_85836_ and m_85849_ on the pose stack, so they apply
 * only to this entity's draw inside super.m_7392_.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.client.model.WitheredLatexPuddingModel;
import net.syrero.furmutage.entity.custom.WitheredLatexPuddingEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WitheredLatexPuddingRenderer extends MobRenderer<WitheredLatexPuddingEntity, WitheredLatexPuddingModel<WitheredLatexPuddingEntity>> {
    public WitheredLatexPuddingRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new WitheredLatexPuddingModel<>(pContext.m_174023_(ModModelLayers.WITHERED_LATEX_PUDDING_LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(WitheredLatexPuddingEntity pEntity) {
        return new ResourceLocation("furmutage", "textures/entity/withered_latex_pudding.png");
    }

    @Override
    public void m_7392_(WitheredLatexPuddingEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_();

        // Увеличиваем модель в 1.2 раза
        pMatrixStack.m_85841_(1.2F, 1.2F, 1.2F);

        float yOffset = 0.0f;
        // With yOffset at 0 this translation leaves the pose unchanged; it runs after the 1.2
        // scale, so any offset placed here is scaled too.
        pMatrixStack.m_85837_(0, yOffset, 0);

        // Детёныши рендерятся вдвое меньше
        if (pEntity.m_6162_()) {
            // Scales multiply, so a baby draws at 1.2 × 0.5 = 0.6 of model size.
            pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        }

        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);

        pMatrixStack.m_85849_();
    }
}
