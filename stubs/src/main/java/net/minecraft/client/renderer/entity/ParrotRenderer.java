// Stand-in for Minecraft's ParrotRenderer: the parrot's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ParrotModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Parrot;

public class ParrotRenderer extends MobRenderer<Parrot, ParrotModel<Parrot>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/parrot/parrot_red_blue.png");

    public ParrotRenderer(EntityRendererProvider.Context context) {
        super(context, new ParrotModel<>(context.bakeLayer(ModelLayers.PARROT)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(Parrot entity) {
        // Always red-blue; Minecraft follows the parrot's variant.
        return TEXTURE;
    }
}
