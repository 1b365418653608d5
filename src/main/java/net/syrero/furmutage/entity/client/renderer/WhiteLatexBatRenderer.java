/*
 * Draws bats with the stock bat renderer and model, replacing only the texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.BatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ambient.Bat;

/**
 * White latex assimilation of the bat entity.
 */
public class WhiteLatexBatRenderer extends BatRenderer {

    public WhiteLatexBatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Bat entity) {
        // This is returned for each bat regardless of its state.
        return WhiteLatexVanillaMobTextures.BAT;
    }
}
