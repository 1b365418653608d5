/*
 * A SlimeOuterLayer subclass whose m_117347_ override returns the SLIME_OUTER path.
 * WhiteLatexSlimeRenderer installs it in place of the stock outer layer.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Slime;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexSlimeOuterLayer<T extends Slime> extends SlimeOuterLayer<T> {

    /**
     * Takes the same parent and EntityModelSet that the base layer needs, and passes both straight
     * through.
     */
    public WhiteLatexSlimeOuterLayer(RenderLayerParent<T, SlimeModel<T>> renderLayerParent, EntityModelSet entityModelSet) {
        super(renderLayerParent, entityModelSet);
    }

    @Override
    protected @NotNull ResourceLocation m_117347_(T entity) {
        // The entity is not read, so every slime gets
        // furmutage:textures/entity/white_latex_slime_outer.png.
        return WhiteLatexVanillaMobTextures.SLIME_OUTER;
    }
}
