/*
 * Holds three eye layers that override m_6494_ in the same way. A mob that is not reported as
 * assimilated is drawn by the inherited layer unchanged. An assimilated one has the parent model
 * redrawn into a buffer for a render type built from that layer's own furmutage eyes texture. No
 * state is kept between calls, so each call decides again from the entity passed in.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.PhantomModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnderEyesLayer;
import net.minecraft.client.renderer.entity.layers.PhantomEyesLayer;
import net.minecraft.client.renderer.entity.layers.SpiderEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Spider;

/**
 * This class just holds the customized EyesLayers for different mobs
 */
public final class AssimilatedMobEyesLayers {

    /**
     * The constructor is private because the type only groups the nested layer classes and is
     * never instantiated.
     */
    private AssimilatedMobEyesLayers() {}

    /**
     * Spider eye layer; the extra parameter M lets it attach to any parent whose model is a
     * SpiderModel of the same entity type.
     */
    public static final class SpiderEyes<T extends Spider, M extends SpiderModel<T>>
            extends SpiderEyesLayer<T, M> {

        /**
         * Shared by every SpiderEyes instance and read only on the assimilated branch.
         */
        private static final ResourceLocation INFECTED_EYES =
                new ResourceLocation("furmutage", "textures/entity/spider_eyes.png");

        public SpiderEyes(RenderLayerParent<T, M> parent) {
            super(parent);
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer,
                int packedLight, T entity,
                float limbSwing, float limbSwingAmount,
                float partialTick, float ageInTicks,
                float netHeadYaw, float headPitch) {

            // AssimilatedRenderHelper.isAssimilated is true for mobs flagged by
            // AssimilatedMobHelper and for WhiteLatexEndermanEntity or WhiteLatexPhantomEntity
            // instances; every other mob keeps its vanilla eyes.
            if (!AssimilatedRenderHelper.isAssimilated(entity)) {
                super.m_6494_(poseStack, buffer, packedLight, entity,
                        limbSwing, limbSwingAmount,
                        partialTick, ageInTicks,
                        netHeadYaw, headPitch);
                // Returning here keeps a non-assimilated spider from also getting the infected
                // eyes drawn over the vanilla ones.
                return;
            }

            // The buffer comes from the render type made for INFECTED_EYES, so the redraw below
            // uses that texture instead of the vanilla eyes texture.
            VertexConsumer consumer =
                    buffer.m_6299_(RenderType.m_110488_(INFECTED_EYES));

            // Redraws the parent's model with the caller's packedLight, the overlay from
            // LivingEntityRenderer.m_115338_ at 0.0F, and all four colour components at 1.0F, so
            // the texture is drawn untinted and fully opaque.
            this.m_117386_().m_7695_(
                    poseStack, consumer, packedLight,
                    LivingEntityRenderer.m_115338_(entity, 0.0F),
                    1.0F, 1.0F, 1.0F, 1.0F
            );
        }
    }

    /**
     * Same pattern as SpiderEyes for endermen; the parent must supply an EndermanModel of the
     * entity's type.
     */
    public static final class EndermanEyes<T extends EnderMan>
            extends EnderEyesLayer<T> {

        private static final ResourceLocation INFECTED_EYES =
                new ResourceLocation("furmutage", "textures/entity/enderman_eyes.png");

        public EndermanEyes(RenderLayerParent<T, EndermanModel<T>> parent) {
            super(parent);
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer,
                int packedLight, T entity,
                float limbSwing, float limbSwingAmount,
                float partialTick, float ageInTicks,
                float netHeadYaw, float headPitch) {

            // Non-assimilated endermen are drawn by the inherited eyes layer and return before the
            // infected redraw.
            if (!AssimilatedRenderHelper.isAssimilated(entity)) {
                super.m_6494_(poseStack, buffer, packedLight, entity,
                        limbSwing, limbSwingAmount,
                        partialTick, ageInTicks,
                        netHeadYaw, headPitch);
                return;
            }

            VertexConsumer consumer =
                    buffer.m_6299_(RenderType.m_110488_(INFECTED_EYES));

            this.m_117386_().m_7695_(
                    poseStack, consumer, packedLight,
                    LivingEntityRenderer.m_115338_(entity, 0.0F),
                    1.0F, 1.0F, 1.0F, 1.0F
            );
        }
    }

    /**
     * Phantom eyes  assimilation support.
     */
    public static final class PhantomEyes<T extends Phantom>
            extends PhantomEyesLayer<T> {

        /**
         * Read only on the assimilated branch; AssimilatedPhantomRenderer is the renderer that
         * installs this layer.
         */
        private static final ResourceLocation INFECTED_EYES =
                new ResourceLocation("furmutage", "textures/entity/phantom_eyes.png");

        public PhantomEyes(RenderLayerParent<T, PhantomModel<T>> parent) {
            super(parent);
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer,
                int packedLight, T entity,
                float limbSwing, float limbSwingAmount,
                float partialTick, float ageInTicks,
                float netHeadYaw, float headPitch) {

            // WhiteLatexPhantomEntity instances always pass this check, so they always take the
            // infected branch.
            if (!AssimilatedRenderHelper.isAssimilated(entity)) {
                super.m_6494_(poseStack, buffer, packedLight, entity,
                        limbSwing, limbSwingAmount,
                        partialTick, ageInTicks,
                        netHeadYaw, headPitch);
                return;
            }

            VertexConsumer consumer =
                    buffer.m_6299_(RenderType.m_110488_(INFECTED_EYES));

            this.m_117386_().m_7695_(
                    poseStack, consumer, packedLight,
                    LivingEntityRenderer.m_115338_(entity, 0.0F),
                    1.0F, 1.0F, 1.0F, 1.0F
            );
        }
    }
}
