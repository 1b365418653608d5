/*
 * Renders the Changed benign wolf with its own renderer and model but with a furmutage texture.
 * The typed getTextureLocation and the inherited m_5478_ entry point both resolve to one shared
 * constant.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.ltxprogrammer.changed.client.renderer.LatexBenignWolfRenderer;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Reuses the Changed benign-wolf renderer with a white latex texture.
 */
public class WhiteLatexBenignWolfRenderer extends LatexBenignWolfRenderer {
    /**
     * This is built once and shared by every renderer instance.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_benign_wolf.png");

    public WhiteLatexBenignWolfRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public ResourceLocation getTextureLocation(LatexBenignWolf entity) {
        return TEXTURE;
    }

    /**
     * Forwards the inherited entry point to getTextureLocation. Anything that is not a
     * LatexBenignWolf throws ClassCastException at the cast.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return getTextureLocation((LatexBenignWolf) entity);
    }
}
