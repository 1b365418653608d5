// Stand-in for Minecraft's LlamaRenderer: the llama's model (from the given layer) and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.LlamaModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.client.model.geom.ModelLayerLocation;

public class LlamaRenderer extends MobRenderer<Llama, LlamaModel<Llama>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/llama/creamy.png");

    public LlamaRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context, new LlamaModel<>(context.bakeLayer(layer)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(Llama entity) {
        // Always creamy; Minecraft follows the llama's variant.
        return TEXTURE;
    }
}
