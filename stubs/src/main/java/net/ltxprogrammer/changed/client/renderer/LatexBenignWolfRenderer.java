// Stand-in for Changed's benign latex wolf renderer: the benign wolf model with the two-legged wolf
// armor set, textured changed:textures/entities/latex_benign_wolf.png.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.LatexBenignWolfModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleWolfModel;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LatexBenignWolfRenderer extends AdvancedHumanoidRenderer<LatexBenignWolf, LatexBenignWolfModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed", "textures/entities/latex_benign_wolf.png");

    public LatexBenignWolfRenderer(EntityRendererProvider.Context context) {
        super(context, new LatexBenignWolfModel(context.bakeLayer(LatexBenignWolfModel.LAYER_LOCATION)), ArmorLatexMaleWolfModel.MODEL_SET, 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(LatexBenignWolf entity) {
        return TEXTURE;
    }
}
