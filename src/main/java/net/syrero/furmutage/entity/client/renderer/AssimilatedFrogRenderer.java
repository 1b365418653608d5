/*
 * Renders frogs through FrogRenderer. m_5478_ gives a white latex frog texture when the helper
 * reports the frog assimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.FrogRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.frog.Frog;

public class AssimilatedFrogRenderer extends FrogRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_frog.png");

    public AssimilatedFrogRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Only a false result from isAssimilated reaches FrogRenderer's lookup. A true result always
     * returns the one INFECTED_TEXTURE.
     */
    @Override
    public ResourceLocation m_5478_(Frog entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
