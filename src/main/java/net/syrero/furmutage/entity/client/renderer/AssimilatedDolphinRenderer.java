/*
 * Renders dolphins through DolphinRenderer, changing only the ResourceLocation from m_5478_ to a
 * white latex dolphin texture for assimilated dolphins.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.DolphinRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Dolphin;

public class AssimilatedDolphinRenderer extends DolphinRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_dolphin.png");

    public AssimilatedDolphinRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * A true result from isAssimilated short-circuits to INFECTED_TEXTURE, and a false result
     * returns DolphinRenderer's own location.
     */
    @Override
    public ResourceLocation m_5478_(Dolphin entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
