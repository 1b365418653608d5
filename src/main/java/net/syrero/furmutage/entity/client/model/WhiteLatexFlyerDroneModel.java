package net.syrero.furmutage.entity.client.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Humanoid body with a tail.
 * Baked from ModModelLayers.WHITE_LATEX_FLYER_DRONE_LAYER; the parts carry Changed's humanoid part names.
 */
public class WhiteLatexFlyerDroneModel<T extends ChangedEntity> extends ChangedStyleHumanoidModel<T, WhiteLatexFlyerDroneModel<T>> {
    public WhiteLatexFlyerDroneModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return tailedBodyLayer();
    }
}
