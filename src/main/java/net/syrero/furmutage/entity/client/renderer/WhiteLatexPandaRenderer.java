/*
 * Extends PandaRenderer and picks between two furmutage panda textures for each entity, based on
 * the Panda.Gene that m_29154_ reports.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PandaRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Panda;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexPandaRenderer extends PandaRenderer {

    public WhiteLatexPandaRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Panda entity) {
        // For example, LAZY gives white_latex_panda2.png, and any other gene value falls through
        // to white_latex_panda.png.
        return entity.m_29154_() == Panda.Gene.LAZY
                ? WhiteLatexVanillaMobTextures.PANDA_LAZY
                : WhiteLatexVanillaMobTextures.PANDA;
    }
}
