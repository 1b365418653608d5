/*
 * Picks between two infected panda textures for assimilated pandas, keyed on the gene returned by
 * m_29154_. Non-assimilated pandas go to the inherited texture lookup.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PandaRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Panda;

/**
 * Renderer para Panda infectado
 */
public class AssimilatedPandaRenderer extends PandaRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_panda.png");
    /**
     * Used only when an assimilated panda's gene is Panda.Gene.LAZY; every other gene falls to
     * INFECTED_TEXTURE.
     */
    private static final ResourceLocation INFECTED_TEXTURE_LAZY =
            new ResourceLocation("furmutage", "textures/entity/white_latex_panda2.png");

    public AssimilatedPandaRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Panda entity) {
        // The assimilation check runs before the gene is read, so non-assimilated pandas never
        // reach the gene comparison.
        if (!AssimilatedRenderHelper.isAssimilated(entity)) {
            return super.m_5478_(entity);
        }

        // Textura distinta para pandas con gen lazy
        return entity.m_29154_() == Panda.Gene.LAZY
                ? INFECTED_TEXTURE_LAZY
                : INFECTED_TEXTURE;
    }
}
