/*
 * Renders cows through CowRenderer, returning a white latex cow texture from m_5478_ whenever
 * AssimilatedRenderHelper reports the cow assimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.CowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;

public class AssimilatedCowRenderer extends CowRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_cow.png");

    public AssimilatedCowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The superclass is asked for a location only when the helper returns false.
     */
    @Override
    public ResourceLocation m_5478_(Cow entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
