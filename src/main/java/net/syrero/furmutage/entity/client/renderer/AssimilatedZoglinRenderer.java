/*
 * Renders zoglins through ZoglinRenderer, changing only the texture. It uses white latex for
 * entities AssimilatedRenderHelper reports as assimilated and the parent's texture for the rest.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZoglinRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zoglin;

public class AssimilatedZoglinRenderer extends ZoglinRenderer {
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_zoglin.png");

    public AssimilatedZoglinRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(Zoglin entity) {
        // The check runs every time a texture is requested, so nothing is cached per entity.
        return AssimilatedRenderHelper.isAssimilated(entity) ? INFECTED_TEXTURE : super.m_5478_(entity);
    }
}
