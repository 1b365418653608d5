/*
 * Renders ghasts through GhastRenderer. For assimilated ghasts it picks between two white latex
 * textures according to entity.m_32756_().
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GhastRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ghast;

public class AssimilatedGhastRenderer extends GhastRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_ghast.png");

    private static final ResourceLocation INFECTED_SHOOTING_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_ghast_fire.png");

    public AssimilatedGhastRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Ghast entity) {
        // Non-assimilated ghasts return early with GhastRenderer's own result, so m_32756_ is
        // consulted only for assimilated ones.
        if (!AssimilatedRenderHelper.isAssimilated(entity)) {
            return super.m_5478_(entity);
        }
        // A true result from m_32756_ selects white_latex_ghast_fire.png, and a false result
        // selects white_latex_ghast.png.
        return entity.m_32756_()
                ? INFECTED_SHOOTING_TEXTURE
                : INFECTED_TEXTURE;
    }
}
