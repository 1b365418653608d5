package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.util.InfectedMagmaCubeHelper;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MagmaCubeRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.MagmaCube;

/**
 * Renderer para Magma Cube infectado; el resto usa el comportamiento vanilla.
 */
public class AssimilatedMagmaCubeRenderer extends MagmaCubeRenderer {

    // Textura blanca para las magma cube infectadas
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_magma_cube.png");

    public AssimilatedMagmaCubeRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    /**
     * Infection is read from InfectedMagmaCubeHelper, not AssimilatedRenderHelper. A cube flagged
     * only as assimilated therefore keeps its vanilla texture.
     */
    @Override
    public ResourceLocation m_5478_(MagmaCube entity) {
        // Para todo lo demás, comportamiento normal
        return InfectedMagmaCubeHelper.isInfected(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
