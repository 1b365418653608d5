/*
 * Draws camels with the stock camel renderer, replacing the texture lookup with a single white
 * latex texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.CamelRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.camel.Camel;

/**
 * White latex assimilation of the Camel entity.
 */
public class WhiteLatexCamelRenderer extends CamelRenderer {

    public WhiteLatexCamelRenderer(EntityRendererProvider.Context context) {
        // This CamelRenderer constructor takes the model layer as its second argument, so
        // ModelLayers.f_244030_ is passed explicitly.
        super(context, ModelLayers.f_244030_);
    }

    @Override
    public ResourceLocation m_5478_(Camel entity) {
        return WhiteLatexVanillaMobTextures.CAMEL;
    }
}
