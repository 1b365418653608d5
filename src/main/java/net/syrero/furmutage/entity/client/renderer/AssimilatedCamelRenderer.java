/*
 * Renders camels through CamelRenderer using the model layer ModelLayers.f_244030_. It swaps the
 * ResourceLocation from m_5478_ to a white latex camel texture for assimilated camels.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.CamelRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.camel.Camel;

public class AssimilatedCamelRenderer extends CamelRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_camel.png");

    public AssimilatedCamelRenderer(EntityRendererProvider.Context context) {
        // CamelRenderer needs a model layer passed in, which most other vanilla renderer
        // subclasses here do not, so ModelLayers.f_244030_ is supplied explicitly.
        super(context, ModelLayers.f_244030_);
    }

    @Override
    public ResourceLocation m_5478_(Camel entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
