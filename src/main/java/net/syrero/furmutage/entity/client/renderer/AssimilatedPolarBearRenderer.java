/*
 * Returns the furmutage white latex polar bear texture for polar bears that
 * AssimilatedRenderHelper reports as assimilated, and the inherited texture otherwise.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PolarBearRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.PolarBear;

/**
 * Renderer para Polar Bear infectado
 */
public class AssimilatedPolarBearRenderer extends PolarBearRenderer {

    // Textura blanca para los polares infectados
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_polar_bear.png");

    public AssimilatedPolarBearRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(PolarBear entity) {
        // Babies and adults share INFECTED_TEXTURE when assimilated, because the entity is used
        // only for the assimilation check on this branch.
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
