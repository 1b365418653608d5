/*
 * Draws allays with the stock allay renderer and model, changing only the texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.AllayRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.allay.Allay;

/**
 * White latex assimilation of the allay entity.
 */
public class WhiteLatexAllayRenderer extends AllayRenderer {

    public WhiteLatexAllayRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Allay entity) {
        // This is returned for every allay, whatever the entity's state.
        return WhiteLatexVanillaMobTextures.ALLAY;
    }
}
