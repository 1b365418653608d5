/*
 * Draws the mugling with a MuglingModel built from the part m_174023_ returns for MUGLING_LAYER
 * and with one fixed texture. Its m_7392_ override applies 0.5f on all three axes through m_85841_
 * when m_6162_ is true, then hands off to the parent MobRenderer.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.client.model.MuglingModel;
import net.syrero.furmutage.entity.custom.MuglingEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MuglingRenderer extends MobRenderer<MuglingEntity, MuglingModel<MuglingEntity>> {
    public MuglingRenderer(EntityRendererProvider.Context pContext) {
        // MobRenderer takes the model and a shadow radius, and 0.1f is passed as that radius.
        super(pContext, new MuglingModel<>(pContext.m_174023_(ModModelLayers.MUGLING_LAYER)), 0.1f);
    }

    @Override
    public ResourceLocation m_5478_(MuglingEntity pEntity) {
        return new ResourceLocation("furmutage", "textures/entity/mugling.png");
    }

    @Override
    public void m_7392_(MuglingEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack,
                      MultiBufferSource pBuffer, int pPackedLight) {
        // The optional m_85841_ call sits between m_85836_ and m_85849_ on the same stack, so that
        // pair must stay matched around the parent call.
        pMatrixStack.m_85836_();
        if (pEntity.m_6162_()){
            pMatrixStack.m_85841_(0.5f, 0.5f, 0.5f);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        pMatrixStack.m_85849_();
    }
}
