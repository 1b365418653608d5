/*
 * Draws cats with the stock cat renderer and model, overriding only the texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.CatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cat;

/**
 * White latex assimilation of the Cat entity.
 */
public class WhiteLatexCatRenderer extends CatRenderer {

    public WhiteLatexCatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Cat entity) {
        // The entity is ignored, so every cat gets this one texture.
        return WhiteLatexVanillaMobTextures.CAT;
    }
}
