/*
 * Wraps RavagerRenderer unchanged, except that m_5478_ returns a texture path held in this class
 * rather than in WhiteLatexVanillaMobTextures.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RavagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Ravager;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexRavagerRenderer extends RavagerRenderer {

    /**
     * One static instance is shared by all ravagers. WhiteLatexVanillaMobTextures has no constant
     * for this path, furmutage:textures/entity/white_latex_ravager.png.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/white_latex_ravager.png");

    public WhiteLatexRavagerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Ravager entity) {
        return TEXTURE;
    }
}
