/*
 * Draws axolotls with the stock axolotl renderer and model and swaps in a single white latex
 * texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.AxolotlRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.axolotl.Axolotl;

/**
 * White latex assimilation of the axolotl entity.
 */
public class WhiteLatexAxolotlRenderer extends AxolotlRenderer {

    public WhiteLatexAxolotlRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Axolotl entity) {
        // The entity is ignored, so every axolotl shares this texture.
        return WhiteLatexVanillaMobTextures.AXOLOTL;
    }
}
