/*
 * Extends SilverfishRenderer without changing how it is built, and points m_5478_ at
 * WhiteLatexVanillaMobTextures.SILVERFISH for every silverfish.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SilverfishRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Silverfish;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexSilverfishRenderer extends SilverfishRenderer {

    public WhiteLatexSilverfishRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Silverfish entity) {
        // Every entity gets the same path, furmutage:textures/entity/white_latex_silverfish.png.
        return WhiteLatexVanillaMobTextures.SILVERFISH;
    }
}
