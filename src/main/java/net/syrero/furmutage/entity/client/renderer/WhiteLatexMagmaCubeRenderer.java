/*
 * Reuses MagmaCubeRenderer as it is, overriding only m_5478_ so every magma cube maps to the
 * shared MAGMA_CUBE path from WhiteLatexVanillaMobTextures.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MagmaCubeRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.MagmaCube;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexMagmaCubeRenderer extends MagmaCubeRenderer {

    public WhiteLatexMagmaCubeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(MagmaCube entity) {
        // The entity argument is never read, so nothing about the individual cube changes the
        // result.
        return WhiteLatexVanillaMobTextures.MAGMA_CUBE;
    }
}
