// Stand-in for Minecraft's CatRenderer: the cat's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.CatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cat;

public class CatRenderer extends MobRenderer<Cat, CatModel<Cat>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cat/tabby.png");

    public CatRenderer(EntityRendererProvider.Context context) {
        super(context, new CatModel<>(context.bakeLayer(ModelLayers.CAT)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(Cat entity) {
        // Always tabby here, unlike Minecraft, which picks by the cat's variant and also adds a
        // collar layer.
        return TEXTURE;
    }
}
