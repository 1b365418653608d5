/*
 * Reuses VexRenderer unchanged and overrides m_5478_ so every vex resolves to
 * WhiteLatexVanillaMobTextures.VEX.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VexRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vex;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexVexRenderer extends VexRenderer {

    public WhiteLatexVexRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Vex entity) {
        // The entity is not read, so every vex gets furmutage:textures/entity/white_latex_vex.png.
        return WhiteLatexVanillaMobTextures.VEX;
    }
}
