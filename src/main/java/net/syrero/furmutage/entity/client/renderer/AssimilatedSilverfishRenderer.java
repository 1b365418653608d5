/*
 * Replaces the silverfish texture with a furmutage white latex one when AssimilatedRenderHelper
 * reports the entity as assimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SilverfishRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Silverfish;

public class AssimilatedSilverfishRenderer extends SilverfishRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_silverfish.png");

    public AssimilatedSilverfishRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Silverfish entity) {
        // Because the choice is a single ternary on that check, a silverfish gets exactly one of
        // the two textures and never a mix.
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
