// Stand-in for Minecraft's BeeRenderer: the bee's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.BeeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Bee;

public class BeeRenderer extends MobRenderer<Bee, BeeModel<Bee>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/bee/bee.png");

    public BeeRenderer(EntityRendererProvider.Context context) {
        super(context, new BeeModel<>(context.bakeLayer(ModelLayers.BEE)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(Bee entity) {
        // Always the plain bee texture here, unlike Minecraft, which switches for angry or
        // nectar-carrying bees.
        return TEXTURE;
    }
}
