/*
 * Extends SpiderRenderer with no constructor changes, and overrides m_5478_ to hand back the
 * shared SPIDER path for every spider.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexSpiderRenderer extends SpiderRenderer {

    public WhiteLatexSpiderRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Spider entity) {
        // No state of the spider is consulted, so all spiders get white_latex_spider.png.
        return WhiteLatexVanillaMobTextures.SPIDER;
    }
}
