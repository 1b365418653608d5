/*
 * Overrides the rabbit texture with a single white latex texture for assimilated rabbits; other
 * rabbits keep whatever the inherited renderer selects.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RabbitRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Rabbit;

/**
 * Renderer for Assimilated Rabbits
 */

public class AssimilatedRabbitRenderer extends RabbitRenderer {

    // Infected rabbit texture
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_rabbit.png");

    public AssimilatedRabbitRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Rabbit rabbit) {
        // The infected branch ignores the rabbit's type and name, so every assimilated rabbit
        // looks the same; those only matter through super.
        return AssimilatedRenderHelper.isAssimilated(rabbit)
                ? INFECTED_TEXTURE
                : super.m_5478_(rabbit);
    }
}
