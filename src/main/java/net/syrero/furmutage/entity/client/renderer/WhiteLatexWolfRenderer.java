/*
 * Keeps WolfRenderer's construction and overrides only m_5478_, so each wolf maps to the shared
 * WOLF path.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexWolfRenderer extends WolfRenderer {

    public WhiteLatexWolfRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Wolf entity) {
        // The entity is not read, so every wolf gets
        // furmutage:textures/entity/white_latex_wolf.png.
        return WhiteLatexVanillaMobTextures.WOLF;
    }
}
