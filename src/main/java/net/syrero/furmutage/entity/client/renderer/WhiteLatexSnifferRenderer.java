/*
 * Keeps SnifferRenderer's construction and behaviour, overriding only m_5478_ so each sniffer maps
 * to WhiteLatexVanillaMobTextures.SNIFFER.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SnifferRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexSnifferRenderer extends SnifferRenderer {

    public WhiteLatexSnifferRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Sniffer entity) {
        // The entity is unused, so the result is always
        // furmutage:textures/entity/white_latex_sniffer.png.
        return WhiteLatexVanillaMobTextures.SNIFFER;
    }
}
