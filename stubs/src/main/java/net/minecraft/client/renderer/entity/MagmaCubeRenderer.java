// Stand-in for Minecraft's MagmaCubeRenderer: the magma_cube's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.LavaSlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.MagmaCube;

public class MagmaCubeRenderer extends MobRenderer<MagmaCube, LavaSlimeModel<MagmaCube>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/slime/magmacube.png");

    public MagmaCubeRenderer(EntityRendererProvider.Context context) {
        // Not scaled by cube size, unlike Minecraft's renderer.
        super(context, new LavaSlimeModel<>(context.bakeLayer(ModelLayers.MAGMA_CUBE)), 0.25F);
    }

    @Override
    public ResourceLocation m_5478_(MagmaCube entity) {
        return TEXTURE;
    }
}
