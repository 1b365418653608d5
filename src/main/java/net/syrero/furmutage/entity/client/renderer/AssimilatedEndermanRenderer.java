/*
 * Renders endermen through EndermanRenderer with the mod's AssimilatedMobEyesLayers.EndermanEyes
 * in place of the stock EnderEyesLayer. m_5478_ yields a white latex enderman texture for
 * assimilated entities.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EndermanRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.EnderEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;

public class AssimilatedEndermanRenderer extends EndermanRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_enderman.png");

    public AssimilatedEndermanRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Drops each EnderEyesLayer that super(context) added to f_115291_ before the mod's
        // EndermanEyes is added, so the filter never reaches the new layer.
        this.f_115291_.removeIf(layer -> layer instanceof EnderEyesLayer);
        this.m_115326_(new AssimilatedMobEyesLayers.EndermanEyes<>(this));
    }

    @Override
    public ResourceLocation m_5478_(EnderMan entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
