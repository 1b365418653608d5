// Stand-in for Minecraft's GhastRenderer: the ghast's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ghast;

public class GhastRenderer extends MobRenderer<Ghast, GhastModel<Ghast>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/ghast/ghast.png");

    public GhastRenderer(EntityRendererProvider.Context context) {
        super(context, new GhastModel<>(context.bakeLayer(ModelLayers.GHAST)), 1.5F);
    }

    @Override
    public ResourceLocation m_5478_(Ghast entity) {
        // Always this texture; Minecraft switches to a shooting face while charging.
        return TEXTURE;
    }
}
