package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.util.InfectedSlimeHelper;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Slime;

/**
 * Renderer que aplica la textura blanca al núcleo del Slime infectado
 * y delega el exterior al AssimilatedSlimeOuterLayer.
 */
public class AssimilatedSlimeRenderer extends SlimeRenderer {

    private static final ResourceLocation INFECTED_INNER =
            new ResourceLocation("furmutage", "textures/entity/white_latex_slime.png");

    /**
     * The inherited outer layer is removed before the replacement is added.
     * AssimilatedSlimeOuterLayer extends SlimeOuterLayer, so the reverse order would remove the
     * replacement as well.
     */
    public AssimilatedSlimeRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);

        // reemplazar cualquier capa original outer si existe
        this.f_115291_.removeIf(layer -> layer instanceof SlimeOuterLayer);

        // añadir la capa exterior asimilada
        this.m_115326_(new AssimilatedSlimeOuterLayer<Slime>(this, ctx.m_174027_()));
    }

    /**
     * Only the core texture is chosen here; the outer membrane comes from the layer added in the
     * constructor.
     */
    @Override
    public ResourceLocation m_5478_(Slime slime) {
        if (InfectedSlimeHelper.isInfected(slime)) {
            return INFECTED_INNER;
        }
        return super.m_5478_(slime);
    }
}
