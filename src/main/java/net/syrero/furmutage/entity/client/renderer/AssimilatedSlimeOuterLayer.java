/*
 * Outer slime layer that returns a white latex outer texture for slimes that InfectedSlimeHelper
 * reports as infected, and the inherited outer texture otherwise. Like the inner texture in
 * AssimilatedSlimeRenderer, it is keyed on InfectedSlimeHelper rather than
 * AssimilatedRenderHelper.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.syrero.furmutage.util.InfectedSlimeHelper;
import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Slime;

/**
 * Capa exterior del slime (el "lodo" o membrana transparente).
 */
public class AssimilatedSlimeOuterLayer<T extends Slime> extends SlimeOuterLayer<T> {

    /**
     * Returned only for infected slimes; the inner white latex texture is chosen separately by the
     * slime renderer.
     */
    private static final ResourceLocation INFECTED_OUTER =
            new ResourceLocation("furmutage", "textures/entity/white_latex_slime_outer.png");

    public AssimilatedSlimeOuterLayer(RenderLayerParent<T, SlimeModel<T>> parent,
                                      EntityModelSet modelSet) {
        super(parent, modelSet);
    }

    @Override
    protected ResourceLocation m_117347_(T entity) {
        // Only the texture location changes; everything else this layer does is inherited from
        // SlimeOuterLayer.
        if (InfectedSlimeHelper.isInfected(entity)) {
            return INFECTED_OUTER;
        }
        return super.m_117347_(entity);
    }
}
