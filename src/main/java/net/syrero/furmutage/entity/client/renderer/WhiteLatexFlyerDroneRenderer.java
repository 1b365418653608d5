/*
 * Renders the white latex flyer drone with the Changed humanoid renderer. It uses a model from its
 * own layer, the male wolf armor set and one fixed furmutage texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.client.model.WhiteLatexFlyerDroneModel;
import net.syrero.furmutage.entity.custom.WhiteLatexFlyerDroneEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleWolfModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class WhiteLatexFlyerDroneRenderer extends AdvancedHumanoidRenderer<WhiteLatexFlyerDroneEntity, WhiteLatexFlyerDroneModel<WhiteLatexFlyerDroneEntity>> {
    public WhiteLatexFlyerDroneRenderer(EntityRendererProvider.Context context) {
        // The model is built from WHITE_LATEX_FLYER_DRONE_LAYER, and 0.5F is the final constructor
        // argument.
        super(context, new WhiteLatexFlyerDroneModel<>(context.m_174023_(ModModelLayers.WHITE_LATEX_FLYER_DRONE_LAYER)), ArmorLatexMaleWolfModel.MODEL_SET, 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(WhiteLatexFlyerDroneEntity entity) {
        // A new ResourceLocation is built on each call for the same fixed path, and the entity is
        // not consulted.
        return new ResourceLocation("furmutage", "textures/entity/white_latex_flyer_drone.png");
    }
}
