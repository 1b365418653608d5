/*
 * Draws foxes with the stock fox renderer and model, overriding only the texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.FoxRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Fox;

/**
 * White latex assimilation of the Fox entity.
 */
public class WhiteLatexFoxRenderer extends FoxRenderer {

    public WhiteLatexFoxRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Fox entity) {
        // The entity is ignored, so every fox gets this one texture.
        return WhiteLatexVanillaMobTextures.FOX;
    }
}
