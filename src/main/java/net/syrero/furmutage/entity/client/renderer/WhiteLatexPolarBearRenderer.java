/*
 * Keeps PolarBearRenderer as it is and overrides only m_5478_, so every polar bear resolves to the
 * shared POLAR_BEAR path.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PolarBearRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.PolarBear;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexPolarBearRenderer extends PolarBearRenderer {

    public WhiteLatexPolarBearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(PolarBear entity) {
        // The entity is not read, so the result is always
        // furmutage:textures/entity/white_latex_polar_bear.png.
        return WhiteLatexVanillaMobTextures.POLAR_BEAR;
    }
}
