// Stand-in for Minecraft's ShulkerRenderer: the shulker's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ShulkerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Shulker;

public class ShulkerRenderer extends MobRenderer<Shulker, ShulkerModel<Shulker>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/shulker/shulker.png");

    public ShulkerRenderer(EntityRendererProvider.Context context) {
        super(context, new ShulkerModel<>(context.bakeLayer(ModelLayers.SHULKER)), 0.0F);
    }

    @Override
    public ResourceLocation m_5478_(Shulker entity) {
        // Always the plain texture; Minecraft follows the shulker's color.
        return TEXTURE;
    }
}
