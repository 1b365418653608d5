/*
 * Renders the pure white latex milk pudding flyer with the Changed humanoid renderer. It uses a
 * model from its own layer, the male wolf armor set and one fixed texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.client.model.PureWhiteLatexMilkPuddingFlyerModel;
import net.syrero.furmutage.entity.custom.PureWhiteLatexMilkPuddingFlyerEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleWolfModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class PureWhiteLatexMilkPuddingFlyerRenderer extends AdvancedHumanoidRenderer<PureWhiteLatexMilkPuddingFlyerEntity, PureWhiteLatexMilkPuddingFlyerModel<PureWhiteLatexMilkPuddingFlyerEntity>> {
    public PureWhiteLatexMilkPuddingFlyerRenderer(EntityRendererProvider.Context context) {
        // The model is built from PURE_WHITE_LATEX_MILK_PUDDING_FLYER_LAYER, and 0.45F is passed
        // as the final constructor argument.
        super(context, new PureWhiteLatexMilkPuddingFlyerModel<>(context.m_174023_(ModModelLayers.PURE_WHITE_LATEX_MILK_PUDDING_FLYER_LAYER)), ArmorLatexMaleWolfModel.MODEL_SET, 0.45F);
    }

    @Override
    public ResourceLocation m_5478_(PureWhiteLatexMilkPuddingFlyerEntity entity) {
        // No per-entity choice is made, so every flyer gets this one texture.
        return new ResourceLocation("furmutage", "textures/entity/pure_white_latex_milk_pudding_flyer.png");
    }

}
