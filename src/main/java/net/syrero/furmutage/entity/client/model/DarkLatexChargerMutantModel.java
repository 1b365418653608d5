package net.syrero.furmutage.entity.client.model;

import net.syrero.furmutage.entity.custom.DarkLatexChargerMutantEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Charger body. Not generic: the renderer names it without a type argument.
 * Baked from ModModelLayers.DARK_LATEX_CHARGER_MUTANT_LAYER.
 */
public class DarkLatexChargerMutantModel extends SingleBoxModel<DarkLatexChargerMutantEntity> {
    public DarkLatexChargerMutantModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return singleBox(-6.0F, -20.0F, -8.0F, 12.0F, 20.0F, 16.0F);
    }
}
