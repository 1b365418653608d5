/*
 * Builds a mule renderer directly on MobRenderer rather than on an existing horse renderer,
 * pairing a ChestedHorseModel with the shared MULE texture path from WhiteLatexVanillaMobTextures.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.model.ChestedHorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Mule;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexMuleRenderer extends MobRenderer<Mule, ChestedHorseModel<Mule>> {

    public WhiteLatexMuleRenderer(EntityRendererProvider.Context context) {
        // The model is built from whatever context.m_174023_ returns for ModelLayers.f_171200_,
        // and 0.75F goes unchanged to MobRenderer's float parameter.
        super(context, new ChestedHorseModel<>(context.m_174023_(ModelLayers.f_171200_)), 0.75F);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Mule entity) {
        return WhiteLatexVanillaMobTextures.MULE;
    }
}
