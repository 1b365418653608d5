// Stand-in for Minecraft's CamelRenderer: the camel's model (from the given layer) and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.client.model.geom.ModelLayerLocation;

public class CamelRenderer extends MobRenderer<Camel, CamelModel<Camel>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/camel/camel.png");

    public CamelRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context, new CamelModel<>(context.bakeLayer(layer)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(Camel entity) {
        return TEXTURE;
    }
}
