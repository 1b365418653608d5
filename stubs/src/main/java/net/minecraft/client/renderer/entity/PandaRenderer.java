// Stand-in for Minecraft's PandaRenderer: the panda's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.PandaModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Panda;

public class PandaRenderer extends MobRenderer<Panda, PandaModel<Panda>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/panda/panda.png");

    public PandaRenderer(EntityRendererProvider.Context context) {
        super(context, new PandaModel<>(context.bakeLayer(ModelLayers.PANDA)), 0.9F);
    }

    @Override
    public ResourceLocation m_5478_(Panda entity) {
        // Always this texture; Minecraft picks one by the panda's gene.
        return TEXTURE;
    }
}
