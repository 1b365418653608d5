/*
 * Swaps the wolf texture for a white latex one when AssimilatedRenderHelper.isAssimilated reports
 * true. Otherwise the texture the WolfRenderer parent picks is kept.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

public class AssimilatedWolfRenderer extends WolfRenderer {
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_wolf.png");

    public AssimilatedWolfRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(Wolf entity) {
        // The check runs per call rather than once, so the texture reflects the entity's current
        // state.
        return AssimilatedRenderHelper.isAssimilated(entity) ? INFECTED_TEXTURE : super.m_5478_(entity);
    }
}
