/*
 * Uses one white latex parrot texture for every assimilated parrot, whatever its colour variant,
 * and keeps the inherited texture for the rest.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ParrotRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Parrot;

/**
 * Renderer para Parrot infectado
 */
public class AssimilatedParrotRenderer extends ParrotRenderer {

    // White Latex parrot
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_parrot.png");

    public AssimilatedParrotRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Parrot entity) {
        // A parrot takes the infected branch only if AssimilatedMobHelper flags it, because it is
        // neither of the two white latex entity classes.
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity); // Se queda con la textura vanilla
    }
}
