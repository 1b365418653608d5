/*
 * Draws the family form through GeckoLib, scaling it in preRender before the parent's own
 * pre-render step; the same hook forwards attacks made by the player held inside the entity when
 * that player is not the local one.
 */
package net.syrero.furmutage.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.syrero.furmutage.entity.client.model.LatexMutantFamilyGeoModel;
import net.syrero.furmutage.entity.custom.LatexMutantFamilyFormEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.player.Player;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LatexMutantFamilyFormRenderer extends GeoEntityRenderer<LatexMutantFamilyFormEntity> {

    public LatexMutantFamilyFormRenderer(EntityRendererProvider.Context context) {
        super(context, new LatexMutantFamilyGeoModel<>());
        this.f_114477_ = 1.5F; // Тень
    }

    @Override
    public void preRender(PoseStack poseStack, LatexMutantFamilyFormEntity animatable, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
                          int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        // 1. Наш размер
        poseStack.m_85841_(1.2F, 1.2F, 1.2F);

        // Halving stacks on the 1.2 scale, giving 0.6 in this case.
        if (animatable.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        Player player = animatable.getUnderlyingPlayer();
        if (player != null) {
            var mc = Minecraft.m_91087_();
            // Compared by reference; when mc.f_91074_ is null, every underlying player counts as
            // non-local.
            boolean isLocal = mc.f_91074_ != null && player == mc.f_91074_;

            if (!isLocal) {
                // Проверяем, атакует ли игрок внутри
                if (player.f_20911_ || player.f_20921_ > 0.0F) {
                    // Runs whenever preRender does, so while f_20911_ stays true or f_20921_ stays
                    // above zero it can be called on several frames in a row.
                    animatable.onPlayerLeftClickAttack(player);
                }
            }
        }

        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
