/*
 * Renders foxes through FoxRenderer, returning a white latex fox texture from m_5478_ for
 * assimilated foxes and FoxRenderer's location otherwise.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.FoxRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Fox;

public class AssimilatedFoxRenderer extends FoxRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_fox.png");

    public AssimilatedFoxRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * A single infected texture covers every assimilated fox, whatever FoxRenderer would have
     * chosen for it.
     */
    @Override
    public ResourceLocation m_5478_(Fox entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
