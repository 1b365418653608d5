/*
 * Renders spiders so that any spider AssimilatedRenderHelper reports as assimilated uses a white
 * latex texture, while others keep the parent's texture. At construction, the inherited spider
 * eyes layer is swapped for a custom eyes layer.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.layers.SpiderEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;

public class AssimilatedSpiderRenderer extends SpiderRenderer<Spider> {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_spider.png");

    public AssimilatedSpiderRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);

        // Remove all SpiderEyesLayer instances
        this.f_115291_.removeIf(layer -> layer instanceof SpiderEyesLayer);

        // Add the custom eyes layer in their place
        this.m_115326_(new AssimilatedMobEyesLayers.SpiderEyes<>(this));
    }

    @Override
    public ResourceLocation m_5478_(Spider entity) {
        return AssimilatedRenderHelper.isAssimilated(entity) ? INFECTED_TEXTURE : super.m_5478_(entity);
    }

}
