// Stand-in for Minecraft's GuardianRenderer: the guardian's model and texture, at a size.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.GuardianModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.client.model.geom.ModelLayerLocation;

/**
 * Draws no attack beam, unlike Minecraft's GuardianRenderer.
 */
public class GuardianRenderer extends MobRenderer<Guardian, GuardianModel<Guardian>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/guardian.png");
    private final float size;

    public GuardianRenderer(EntityRendererProvider.Context context) {
        this(context, 0.5F, ModelLayers.GUARDIAN);
    }

    protected GuardianRenderer(EntityRendererProvider.Context context, float shadow, ModelLayerLocation layer) {
        super(context, new GuardianModel<>(context.bakeLayer(layer)), shadow);
        this.size = layer.equals(ModelLayers.ELDER_GUARDIAN) ? 2.35F : 1.0F;
    }

    @Override
    protected void m_7546_(Guardian entity, PoseStack poseStack, float partialTicks) {
        if (size != 1.0F) poseStack.scale(size, size, size);
    }

    @Override
    public ResourceLocation m_5478_(Guardian entity) {
        return TEXTURE;
    }
}
