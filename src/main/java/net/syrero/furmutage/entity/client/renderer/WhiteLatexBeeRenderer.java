/*
 * Draws bees with the stock bee renderer and model, overriding only the texture lookup.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.BeeRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Bee;

/**
 * White latex assimilation of the Bee entity.
 */
public class WhiteLatexBeeRenderer extends BeeRenderer {

    public WhiteLatexBeeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Bee entity) {
        // Every bee gets this texture, whatever its state.
        return WhiteLatexVanillaMobTextures.BEE;
    }
}
