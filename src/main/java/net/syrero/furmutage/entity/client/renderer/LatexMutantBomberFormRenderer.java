/*
 * Draws the bomber form entity with the same model layer and texture as the bomber renderer, but
 * without its swelling or baby halving, since only the texture lookup is overridden.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.entity.client.model.LatexBomberMutantModel;
import net.syrero.furmutage.entity.client.model.ModModelLayers;
import net.syrero.furmutage.entity.custom.LatexMutantBomberFormEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class LatexMutantBomberFormRenderer extends MobRenderer<LatexMutantBomberFormEntity, LatexBomberMutantModel<LatexMutantBomberFormEntity>> {

    public LatexMutantBomberFormRenderer(EntityRendererProvider.Context context) {
        // Reuses the bomber mutant layer, so changes to that layer show up in both bomber
        // renderers.
        super(context, new LatexBomberMutantModel<>(context.m_174023_(ModModelLayers.LATEX_BOMBER_MUTANT_LAYER)), 0.5F);
    }

    @Override
    @SuppressWarnings("removal")
    public ResourceLocation m_5478_(LatexMutantBomberFormEntity entity) {
        return new ResourceLocation("furmutage", "textures/entity/latex_bomber_mutant.png");
    }
}
