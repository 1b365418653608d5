/*
 * Reuses ZoglinRenderer unchanged and overrides m_5478_ so every zoglin resolves to
 * WhiteLatexVanillaMobTextures.ZOGLIN.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZoglinRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zoglin;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexZoglinRenderer extends ZoglinRenderer {

    public WhiteLatexZoglinRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Zoglin entity) {
        // No per-entity choice is made, so the result is always
        // furmutage:textures/entity/white_latex_zoglin.png.
        return WhiteLatexVanillaMobTextures.ZOGLIN;
    }
}
