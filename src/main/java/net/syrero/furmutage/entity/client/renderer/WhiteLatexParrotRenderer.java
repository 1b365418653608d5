/*
 * Leaves ParrotRenderer's behaviour intact except for m_5478_, which returns the single shared
 * PARROT path for each parrot.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ParrotRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Parrot;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexParrotRenderer extends ParrotRenderer {

    public WhiteLatexParrotRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Parrot entity) {
        // The parrot argument is not read, so every parrot gets
        // furmutage:textures/entity/white_latex_parrot.png.
        return WhiteLatexVanillaMobTextures.PARROT;
    }
}
