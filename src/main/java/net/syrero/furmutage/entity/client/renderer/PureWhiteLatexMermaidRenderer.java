/*
 * Renders the pure white latex mermaid through the Changed humanoid renderer, with its model built
 * from PURE_WHITE_LATEX_MERMAID_LAYER and a fixed furmutage texture. Armor is supplied by
 * ArmorModelPicker.legless rather than by one model set, combining the shark mermaid upper body
 * and abdomen sets.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.client.model.PureWhiteLatexMermaidModel;
import net.syrero.furmutage.entity.custom.PureWhiteLatexMermaidEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorMermaidSharkAbdomenModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorMermaidSharkUpperBodyModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelPicker;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class PureWhiteLatexMermaidRenderer extends AdvancedHumanoidRenderer<PureWhiteLatexMermaidEntity, PureWhiteLatexMermaidModel<PureWhiteLatexMermaidEntity>> {
    public PureWhiteLatexMermaidRenderer(EntityRendererProvider.Context context) {
        // The picker receives context.m_174027_() and then two model sets, upper body before
        // abdomen. 0.5F is passed last to the parent constructor.
        super(context, new PureWhiteLatexMermaidModel<>(context.m_174023_(ModModelLayers.PURE_WHITE_LATEX_MERMAID_LAYER)), ArmorModelPicker.legless(context.m_174027_(), ArmorMermaidSharkUpperBodyModel.MODEL_SET, ArmorMermaidSharkAbdomenModel.MODEL_SET), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(PureWhiteLatexMermaidEntity entity) {
        // The same texture path is returned for every entity, whatever its state.
        return new ResourceLocation("furmutage", "textures/entity/pure_white_latex_mermaid.png");
    }
}
