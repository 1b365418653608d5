package net.syrero.furmutage.entity.client.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Humanoid body with a tail.
 * Baked from ModModelLayers.PURE_WHITE_LATEX_MILK_PUDDING_FLYER_LAYER; the parts carry Changed's humanoid part names.
 */
public class PureWhiteLatexMilkPuddingFlyerModel<T extends ChangedEntity> extends ChangedStyleHumanoidModel<T, PureWhiteLatexMilkPuddingFlyerModel<T>> {
    public PureWhiteLatexMilkPuddingFlyerModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return tailedBodyLayer();
    }
}
