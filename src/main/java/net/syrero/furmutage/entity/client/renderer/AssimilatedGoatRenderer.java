/*
 * Renders goats through GoatRenderer, swapping the ResourceLocation from m_5478_ to a white latex
 * goat texture when AssimilatedRenderHelper reports the goat assimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GoatRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.goat.Goat;

public class AssimilatedGoatRenderer extends GoatRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_goat.png");

    public AssimilatedGoatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Assimilated goats all share INFECTED_TEXTURE. The superclass is called only for goats that
     * are not assimilated.
     */
    @Override
    public ResourceLocation m_5478_(Goat entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
