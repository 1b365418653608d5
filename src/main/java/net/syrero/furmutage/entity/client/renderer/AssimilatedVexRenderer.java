/*
 * Gives vexes reported as assimilated by AssimilatedRenderHelper a white latex texture and defers
 * to VexRenderer for every other vex. The model and layers are unchanged.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VexRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vex;

public class AssimilatedVexRenderer extends VexRenderer {
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_vex.png");

    public AssimilatedVexRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(Vex entity) {
        // Evaluated on each call, so the choice follows whatever isAssimilated reports at that
        // moment.
        return AssimilatedRenderHelper.isAssimilated(entity) ? INFECTED_TEXTURE : super.m_5478_(entity);
    }
}
