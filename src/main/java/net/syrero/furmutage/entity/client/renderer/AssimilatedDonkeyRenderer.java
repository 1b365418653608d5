/*
 * Renders donkeys with a MobRenderer built directly on a ChestedHorseModel. It chooses between the
 * vanilla donkey texture and a white latex one according to AssimilatedRenderHelper.isAssimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.model.ChestedHorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Donkey;

public class AssimilatedDonkeyRenderer extends MobRenderer<Donkey, ChestedHorseModel<Donkey>> {

    /**
     * The one-argument ResourceLocation constructor puts this path in the default minecraft
     * namespace. m_5478_ returns it as a fixed value rather than asking a superclass, as the other
     * renderers here do.
     */
    private static final ResourceLocation VANILLA_TEXTURE =
            new ResourceLocation("textures/entity/horse/donkey.png");

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_donkey.png");

    public AssimilatedDonkeyRenderer(EntityRendererProvider.Context context) {
        // The 0.75f argument is MobRenderer's shadow radius.
        super(context, new ChestedHorseModel<>(context.m_174023_(ModelLayers.f_171132_)), 0.75f);
    }

    @Override
    public ResourceLocation m_5478_(Donkey entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : VANILLA_TEXTURE;
    }
}
