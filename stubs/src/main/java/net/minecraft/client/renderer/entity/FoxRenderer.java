// Stand-in for Minecraft's FoxRenderer: the fox's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.FoxModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Fox;

public class FoxRenderer extends MobRenderer<Fox, FoxModel<Fox>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/fox/fox.png");

    public FoxRenderer(EntityRendererProvider.Context context) {
        super(context, new FoxModel<>(context.bakeLayer(ModelLayers.FOX)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(Fox entity) {
        // Always fox.png; Minecraft picks red or snow and sleeping textures.
        return TEXTURE;
    }
}
