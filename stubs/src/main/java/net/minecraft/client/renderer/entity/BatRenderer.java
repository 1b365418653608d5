// Stand-in for Minecraft's BatRenderer: the bat's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.BatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ambient.Bat;

public class BatRenderer extends MobRenderer<Bat, BatModel<Bat>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/bat.png");

    public BatRenderer(EntityRendererProvider.Context context) {
        super(context, new BatModel<>(context.bakeLayer(ModelLayers.BAT)), 0.25F);
    }

    @Override
    public ResourceLocation m_5478_(Bat entity) {
        return TEXTURE;
    }
}
