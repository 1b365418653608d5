package net.syrero.furmutage.entity.client.model;

import net.syrero.furmutage.entity.custom.PureWhiteLatexHeavyUniteEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Humanoid body with a tail. Not generic: the renderer passes it to a raw AdvancedHumanoidRenderer.
 * Baked from ModModelLayers.PURE_WHITE_LATEX_HEAVY_UNITE_LAYER; the parts carry Changed's humanoid part names.
 */
public class PureWhiteLatexHeavyUniteModel extends ChangedStyleHumanoidModel<PureWhiteLatexHeavyUniteEntity, PureWhiteLatexHeavyUniteModel> {
    public PureWhiteLatexHeavyUniteModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return tailedBodyLayer();
    }
}
