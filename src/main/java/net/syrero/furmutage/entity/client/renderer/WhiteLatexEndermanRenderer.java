package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EndermanRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.EnderEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.EnderMan;

/**
 * White latex assimilation of the Enderman entity.
 */
public class WhiteLatexEndermanRenderer extends EndermanRenderer {
    public WhiteLatexEndermanRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Swap the vanilla glowing eyes for the assimilated eye layer
        f_115291_.removeIf(layer -> layer instanceof EnderEyesLayer);
        // This is added after the removeIf, so the filter cannot drop it even if EndermanEyes is
        // itself an EnderEyesLayer.
        m_115326_(new AssimilatedMobEyesLayers.EndermanEyes<>(this));
    }

    /**
     * Every enderman shares this one texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(EnderMan entity) {
        return WhiteLatexVanillaMobTextures.ENDERMAN;
    }
}
