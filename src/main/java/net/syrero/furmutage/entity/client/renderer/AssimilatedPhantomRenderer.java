/*
 * Draws phantoms with a white latex texture when they are assimilated. It also swaps the vanilla
 * eye layer for AssimilatedMobEyesLayers.PhantomEyes, which falls back to the vanilla eyes for
 * other phantoms.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PhantomRenderer;
import net.minecraft.client.renderer.entity.layers.PhantomEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Phantom;

/**
 * Phantom renderer
 */
public class AssimilatedPhantomRenderer extends PhantomRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_phantom.png");

    public AssimilatedPhantomRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);

        // Reemplaza el layer de eyes (si existe)
        this.f_115291_.removeIf(layer -> layer instanceof PhantomEyesLayer);
        // This must come after the removeIf: PhantomEyes extends PhantomEyesLayer, so adding it
        // first would get it removed along with the vanilla layer.
        this.m_115326_(new AssimilatedMobEyesLayers.PhantomEyes<>(this));
    }

    @Override
    public ResourceLocation m_5478_(Phantom phantom) {
        return AssimilatedRenderHelper.isAssimilated(phantom)
                ? INFECTED_TEXTURE
                : super.m_5478_(phantom);
    }
}
