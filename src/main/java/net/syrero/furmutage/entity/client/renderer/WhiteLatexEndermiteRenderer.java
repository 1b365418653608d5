/*
 * Draws endermites with the stock endermite renderer and model, overriding only the texture
 * lookup.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EndermiteRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Endermite;

/**
 * White latex assimilation of the Endermite entity.
 */
public class WhiteLatexEndermiteRenderer extends EndermiteRenderer {

    public WhiteLatexEndermiteRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Endermite entity) {
        // This texture is returned for each endermite, whatever its state.
        return WhiteLatexVanillaMobTextures.ENDERMITE;
    }
}
