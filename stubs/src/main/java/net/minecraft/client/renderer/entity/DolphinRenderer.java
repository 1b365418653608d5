// Stand-in for Minecraft's DolphinRenderer: the dolphin's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.DolphinModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Dolphin;

public class DolphinRenderer extends MobRenderer<Dolphin, DolphinModel<Dolphin>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/dolphin.png");

    public DolphinRenderer(EntityRendererProvider.Context context) {
        // No carried-item layer is added here, unlike Minecraft's dolphin renderer.
        super(context, new DolphinModel<>(context.bakeLayer(ModelLayers.DOLPHIN)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(Dolphin entity) {
        return TEXTURE;
    }
}
