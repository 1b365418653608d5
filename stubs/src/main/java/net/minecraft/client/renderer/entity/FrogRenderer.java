// Stand-in for Minecraft's FrogRenderer: the frog's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.FrogModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.frog.Frog;

public class FrogRenderer extends MobRenderer<Frog, FrogModel<Frog>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/frog/temperate_frog.png");

    public FrogRenderer(EntityRendererProvider.Context context) {
        super(context, new FrogModel<>(context.bakeLayer(ModelLayers.FROG)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(Frog entity) {
        // Always temperate; Minecraft's frog texture follows its variant.
        return TEXTURE;
    }
}
