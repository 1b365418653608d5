/*
 * Picks the turtle texture on each lookup: the white latex texture when
 * AssimilatedRenderHelper.isAssimilated is true, else whatever TurtleRenderer returns. The model
 * and layers stay those of the parent.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TurtleRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Turtle;

public class AssimilatedTurtleRenderer extends TurtleRenderer {
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_turtle.png");

    public AssimilatedTurtleRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(Turtle entity) {
        // The check is not cached, so the texture tracks the entity's current state.
        return AssimilatedRenderHelper.isAssimilated(entity) ? INFECTED_TEXTURE : super.m_5478_(entity);
    }
}
