/*
 * Renders the dark latex centaur as an advanced humanoid, using a model baked from
 * DARK_LATEX_CENTAUR_LAYER and a 0.7F shadow radius. Its armor models come from a centaur picker
 * that pairs a male taur upper set with a lower set that includes the torso. A saddle layer with
 * its own texture is added on top, and every entity of this type gets one fixed body texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.entity.client.model.DarkLatexCentaurModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.DarkLatexCentaurEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexCentaurLowerModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleTaurUpperModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelPicker;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class DarkLatexCentaurRenderer extends AdvancedHumanoidRenderer<DarkLatexCentaurEntity, DarkLatexCentaurModel<DarkLatexCentaurEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/dark_latex_centaur.png");

    private static final ResourceLocation SADDLE_TEXTURE = new ResourceLocation("furmutage", "textures/entity/dark_latex_centaur_saddle.png");


    public DarkLatexCentaurRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new DarkLatexCentaurModel<>(pContext.m_174023_(ModModelLayers.DARK_LATEX_CENTAUR_LAYER)),

                ArmorModelPicker.centaur(pContext.m_174027_(),
                        ArmorLatexMaleTaurUpperModel.MODEL_SET,
                        ArmorLatexCentaurLowerModel.MODEL_SET_WITH_TORSO),

                0.7F);

        // f_115290_ is handed to the saddle layer and is filled by the super call, so this layer
        // must be added after super.
        this.m_115326_(new SaddleLayer(this, this.f_115290_, SADDLE_TEXTURE));
    }


    @Override
    public ResourceLocation m_5478_(DarkLatexCentaurEntity p_114482_) {
        return TEXTURE;
    }
}
