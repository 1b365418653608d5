package net.syrero.furmutage.entity.client.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Legless body: the abdomen stands in for both legs, matching the legless armor set the renderer picks.
 * Baked from ModModelLayers.PURE_WHITE_LATEX_MERMAID_LAYER; the parts carry Changed's humanoid part names.
 */
public class PureWhiteLatexMermaidModel<T extends ChangedEntity> extends ChangedStyleHumanoidModel<T, PureWhiteLatexMermaidModel<T>> {
    public PureWhiteLatexMermaidModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return leglessBodyLayer();
    }
}
