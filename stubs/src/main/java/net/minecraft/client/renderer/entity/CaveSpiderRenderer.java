// Stand-in for Minecraft's CaveSpiderRenderer: the spider renderer, smaller, with its own texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.CaveSpider;

public class CaveSpiderRenderer extends SpiderRenderer<CaveSpider> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/spider/cave_spider.png");

    public CaveSpiderRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.CAVE_SPIDER);
        this.f_114477_ = 0.56F;
    }

    @Override
    protected void m_7546_(CaveSpider entity, PoseStack poseStack, float partialTicks) {
        poseStack.scale(0.7F, 0.7F, 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(CaveSpider entity) {
        return TEXTURE;
    }
}
