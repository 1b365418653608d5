/*
 * Swaps in the furmutage white latex sniffer texture for assimilated sniffers and keeps the
 * inherited texture for every other sniffer.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SnifferRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

/**
 * Renderer for assimilated Sniffers
 */
public class AssimilatedSnifferRenderer extends SnifferRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_sniffer.png");

    public AssimilatedSnifferRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Sniffer entity) {
        // The check runs again on each call from the entity passed in, and no per-entity result is
        // cached.
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
