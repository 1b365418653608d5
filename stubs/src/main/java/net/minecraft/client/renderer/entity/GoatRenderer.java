// Stand-in for Minecraft's GoatRenderer: the goat's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.GoatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.goat.Goat;

public class GoatRenderer extends MobRenderer<Goat, GoatModel<Goat>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/goat/goat.png");

    public GoatRenderer(EntityRendererProvider.Context context) {
        super(context, new GoatModel<>(context.bakeLayer(ModelLayers.GOAT)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(Goat entity) {
        return TEXTURE;
    }
}
