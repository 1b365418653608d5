/*
 * Renders chickens through ChickenRenderer. m_5478_ yields a white latex chicken texture for
 * assimilated chickens and defers to ChickenRenderer for the rest.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;

public class AssimilatedChickenRenderer extends ChickenRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_chicken.png");

    public AssimilatedChickenRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The branch depends only on AssimilatedRenderHelper.isAssimilated, so the same chicken can
     * switch textures between calls if that result changes.
     */
    @Override
    public ResourceLocation m_5478_(Chicken entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
