/*
 * Renders cave spiders through CaveSpiderRenderer and replaces the stock eyes layer with
 * AssimilatedMobEyesLayers.SpiderEyes. For assimilated entities it swaps the ResourceLocation from
 * m_5478_ to the mod's white_latex_spider.png texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.CaveSpiderRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.SpiderEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.CaveSpider;

public class AssimilatedCaveSpiderRenderer extends CaveSpiderRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_spider.png");

    public AssimilatedCaveSpiderRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Replace vanilla spider eyes layer with the assimilated one
        this.f_115291_.removeIf(layer -> layer instanceof SpiderEyesLayer);
        // The filter runs before this add, so it only sees the layers that super(context) put in
        // f_115291_ and never touches the new layer. The new layer is constructed with this
        // renderer.
        this.m_115326_(new AssimilatedMobEyesLayers.SpiderEyes<>(this));
    }

    @Override
    public ResourceLocation m_5478_(CaveSpider entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
