/*
 * Renders endermites through EndermiteRenderer, replacing the ResourceLocation from m_5478_ with a
 * white latex endermite texture when AssimilatedRenderHelper says the entity is assimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EndermiteRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Endermite;

public class AssimilatedEndermiteRenderer extends EndermiteRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_endermite.png");

    public AssimilatedEndermiteRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Assimilated endermites get INFECTED_TEXTURE, and every other endermite gets whatever
     * EndermiteRenderer returns.
     */
    @Override
    public ResourceLocation m_5478_(Endermite entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
