// Stand-in for Minecraft's SnifferRenderer: the sniffer's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;

public class SnifferRenderer extends MobRenderer<Sniffer, SnifferModel<Sniffer>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/sniffer/sniffer.png");

    public SnifferRenderer(EntityRendererProvider.Context context) {
        super(context, new SnifferModel<>(context.bakeLayer(ModelLayers.SNIFFER)), 0.6F);
    }

    @Override
    public ResourceLocation m_5478_(Sniffer entity) {
        return TEXTURE;
    }
}
