/*
 * Draws ghasts with the stock ghast renderer and model, choosing between two white latex textures.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GhastRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ghast;

/**
 * White latex assimilation of the Ghast entity.
 */
public class WhiteLatexGhastRenderer extends GhastRenderer {

    public WhiteLatexGhastRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Ghast entity) {
        // The result follows m_32756_ on each call: true gives GHAST_CHARGING and false gives
        // GHAST.
        return entity.m_32756_() ? WhiteLatexVanillaMobTextures.GHAST_CHARGING : WhiteLatexVanillaMobTextures.GHAST;
    }
}
