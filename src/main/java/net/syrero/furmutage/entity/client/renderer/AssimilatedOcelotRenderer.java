/*
 * Replaces the ocelot texture with the furmutage white latex one when AssimilatedRenderHelper
 * reports the entity as assimilated; otherwise the inherited ocelot renderer picks the texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.OcelotRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Ocelot;

/**
 * Renderer para Ocelot infectado
 */
public class AssimilatedOcelotRenderer extends OcelotRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_ocelot.png");

    public AssimilatedOcelotRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Ocelot entity) {
        // Nothing is cached, because the check runs again on each call with the entity passed in.
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity); // Si no está infectado, comportamiento vanilla
    }
}
