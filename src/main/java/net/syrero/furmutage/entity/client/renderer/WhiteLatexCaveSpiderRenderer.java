/*
 * Draws cave spiders with the stock cave spider renderer and model, changing only the texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.CaveSpiderRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.CaveSpider;

/**
 * White latex assimilation of the Cave Spider entity.
 */
public class WhiteLatexCaveSpiderRenderer extends CaveSpiderRenderer {

    public WhiteLatexCaveSpiderRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(CaveSpider entity) {
        // Returns the SPIDER constant rather than a cave-spider-specific one, for every entity.
        return WhiteLatexVanillaMobTextures.SPIDER;
    }
}
