package net.syrero.furmutage.entity.client.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Legless body: the abdomen stands in for both legs, matching the legless armor set the renderer picks.
 * Baked from ModModelLayers.DARK_LATEX_MANTA_RAY_FEMALE_LAYER; the parts carry Changed's humanoid part names.
 */
public class DarkLatexMantaRayFemaleModel<T extends ChangedEntity> extends ChangedStyleHumanoidModel<T, DarkLatexMantaRayFemaleModel<T>> {
    public DarkLatexMantaRayFemaleModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return leglessBodyLayer();
    }
}
