/*
 * Draws donkeys with a plain MobRenderer over a ChestedHorseModel instead of subclassing a
 * dedicated renderer. The texture comes from WhiteLatexVanillaMobTextures.DONKEY.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.model.ChestedHorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Donkey;

/**
 * White latex assimilation of the Donkey entity.
 */
public class WhiteLatexDonkeyRenderer extends MobRenderer<Donkey, ChestedHorseModel<Donkey>> {

    public WhiteLatexDonkeyRenderer(EntityRendererProvider.Context context) {
        // The ChestedHorseModel is created without a type argument from the part for
        // ModelLayers.f_171132_. 0.75f is the MobRenderer shadow radius.
        super(context, new ChestedHorseModel(context.m_174023_(ModelLayers.f_171132_)), 0.75f);
    }

    @Override
    public ResourceLocation m_5478_(Donkey entity) {
        // Every donkey gets this texture regardless of its state.
        return WhiteLatexVanillaMobTextures.DONKEY;
    }
}
