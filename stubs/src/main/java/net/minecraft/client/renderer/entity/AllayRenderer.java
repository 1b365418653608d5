// Stand-in for Minecraft's AllayRenderer: the allay's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AllayModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.allay.Allay;

/**
 * Adds no held-item layer and no full-bright light, unlike Minecraft's.
 */
public class AllayRenderer extends MobRenderer<Allay, AllayModel<Allay>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/allay/allay.png");

    public AllayRenderer(EntityRendererProvider.Context context) {
        super(context, new AllayModel<>(context.bakeLayer(ModelLayers.ALLAY)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(Allay entity) {
        return TEXTURE;
    }
}
