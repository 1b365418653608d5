/*
 * Renders bees through BeeRenderer, returning a white latex bee texture from m_5478_ for
 * assimilated bees and BeeRenderer's usual location otherwise.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.BeeRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Bee;

public class AssimilatedBeeRenderer extends BeeRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_bee.png");

    public AssimilatedBeeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Assimilated bees get INFECTED_TEXTURE and never BeeRenderer's result. The superclass is
     * consulted only in the false branch.
     */
    @Override
    public ResourceLocation m_5478_(Bee entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
