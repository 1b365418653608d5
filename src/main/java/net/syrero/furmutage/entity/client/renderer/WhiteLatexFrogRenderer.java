/*
 * Draws frogs with the stock frog renderer and model, replacing only the texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.FrogRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.frog.Frog;

/**
 * White latex assimilation of the Frog entity.
 */
public class WhiteLatexFrogRenderer extends FrogRenderer {

    public WhiteLatexFrogRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Frog entity) {
        // Every frog gets this texture, whatever the entity's state.
        return WhiteLatexVanillaMobTextures.FROG;
    }
}
