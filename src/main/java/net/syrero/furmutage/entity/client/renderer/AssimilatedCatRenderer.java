/*
 * Renders cats through CatRenderer, replacing the ResourceLocation from m_5478_ with a white latex
 * cat texture when the helper marks the cat assimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.CatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cat;

public class AssimilatedCatRenderer extends CatRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_cat.png");

    public AssimilatedCatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * An assimilated cat always gets the same INFECTED_TEXTURE, whatever location CatRenderer
     * would give it. Other cats keep the superclass result.
     */
    @Override
    public ResourceLocation m_5478_(Cat entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
