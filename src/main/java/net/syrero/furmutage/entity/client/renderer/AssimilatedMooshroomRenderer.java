/*
 * Gives assimilated mooshrooms the furmutage white latex cow texture and leaves all others to the
 * inherited mooshroom texture lookup.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MushroomCowRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.MushroomCow;

/**
 * Renderer para Mooshroom infectado
 */
public class AssimilatedMooshroomRenderer extends MushroomCowRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_cow.png");

    public AssimilatedMooshroomRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(MushroomCow entity) {
        // Assimilated mooshrooms get this one texture whatever their variant; only the super
        // branch can differ per mooshroom.
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
