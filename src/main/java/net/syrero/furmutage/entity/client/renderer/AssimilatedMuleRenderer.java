/*
 * Builds a mule renderer directly on MobRenderer with a chested horse model. Depending on
 * AssimilatedRenderHelper, it returns either the furmutage infected texture or a fixed vanilla
 * mule texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.model.ChestedHorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Mule;

/**
 * Renderer para Mule infectado
 */
public class AssimilatedMuleRenderer extends MobRenderer<Mule, ChestedHorseModel<Mule>> {

    // Textura original de mule
    private static final ResourceLocation VANILLA_TEXTURE =
            new ResourceLocation("textures/entity/horse/mule.png");

    // Textura blanca custom para mules infectados
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_mule.png");

    public AssimilatedMuleRenderer(EntityRendererProvider.Context ctx) {
        // The model is a ChestedHorseModel built from the part that ctx.m_174023_ gives for
        // ModelLayers.f_171200_; 0.75F is MobRenderer's shadow radius argument.
        super(ctx, new ChestedHorseModel<>(ctx.m_174023_(ModelLayers.f_171200_)), 0.75F);
    }

    @Override
    public ResourceLocation m_5478_(Mule entity) {
        // There is no super call here: both branches are constants, so a non-assimilated mule
        // always gets VANILLA_TEXTURE.
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : VANILLA_TEXTURE; // Normal vanilla mule
    }
}
