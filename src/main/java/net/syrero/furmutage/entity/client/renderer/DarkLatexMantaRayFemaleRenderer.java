/*
 * Renders the female dark latex manta ray as an advanced humanoid. Its model is baked from
 * DARK_LATEX_MANTA_RAY_FEMALE_LAYER, and its armor comes from a legless picker that pairs a female
 * manta ray upper-body set with an abdomen set. The shadow radius is 0.5F. One constant texture
 * serves every entity of this type, and no layers are added beyond the parent's.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.entity.client.model.DarkLatexMantaRayFemaleModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.DarkLatexMantaRayFemaleEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorFemaleMantaRayAbdomenModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorFemaleMantaRayUpperBodyModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelPicker;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DarkLatexMantaRayFemaleRenderer extends AdvancedHumanoidRenderer<DarkLatexMantaRayFemaleEntity, DarkLatexMantaRayFemaleModel<DarkLatexMantaRayFemaleEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/dark_latex_manta_ray_female.png");

    public DarkLatexMantaRayFemaleRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new DarkLatexMantaRayFemaleModel<DarkLatexMantaRayFemaleEntity>(pContext.m_174023_(ModModelLayers.DARK_LATEX_MANTA_RAY_FEMALE_LAYER)),

                ArmorModelPicker.legless(pContext.m_174027_(),
                        ArmorFemaleMantaRayUpperBodyModel.MODEL_SET,
                        ArmorFemaleMantaRayAbdomenModel.MODEL_SET),

                0.5F);
    }

    @Override
    public ResourceLocation m_5478_(DarkLatexMantaRayFemaleEntity pEntity) {
        return TEXTURE;
    }
}
