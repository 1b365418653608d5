/*
 * Keeps OcelotRenderer's behaviour and overrides only m_5478_, so each ocelot resolves to
 * WhiteLatexVanillaMobTextures.OCELOT, furmutage:textures/entity/white_latex_ocelot.png.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.OcelotRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Ocelot;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexOcelotRenderer extends OcelotRenderer {

    public WhiteLatexOcelotRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Ocelot entity) {
        // No per-entity choice is made here, so all ocelots share this one path.
        return WhiteLatexVanillaMobTextures.OCELOT;
    }
}
