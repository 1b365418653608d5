package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LlamaRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Llama;

/**
 * Renderer para Llama/Trader Llama.
 *
 * - Si la entidad está marcada como "asimilada", fuerza la textura blanca.
 * - Si NO, usa el comportamiento vanilla (super.m_5478_(entity)).
 */
public class AssimilatedLlamaRenderer extends LlamaRenderer {

    // Textura blanca personalizada (latex)
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_llama.png");

    /**
     * Every instance built here uses the fixed model layer ModelLayers.f_171194_, whichever llama
     * entity type it is registered for.
     */
    public AssimilatedLlamaRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, ModelLayers.f_171194_);
    }

    /**
     * Assimilated llamas all get the same white texture, whatever their vanilla variant. Only
     * non-assimilated ones reach super.m_5478_.
     */
    @Override
    public ResourceLocation m_5478_(Llama entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
