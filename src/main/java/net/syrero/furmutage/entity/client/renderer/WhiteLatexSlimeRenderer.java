/*
 * Extends SlimeRenderer, swaps its outer layer for WhiteLatexSlimeOuterLayer, and maps each slime
 * to the shared SLIME texture path.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.client.renderer.entity.layers.SlimeOuterLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Slime;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexSlimeRenderer extends SlimeRenderer {

    public WhiteLatexSlimeRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Must run before the new layer is added. WhiteLatexSlimeOuterLayer extends
        // SlimeOuterLayer, so adding it first would let this predicate delete it too.
        this.f_115291_.removeIf(layer -> layer instanceof SlimeOuterLayer<?>);
        // context.m_174027_() supplies the EntityModelSet that the layer's constructor requires.
        this.m_115326_(new WhiteLatexSlimeOuterLayer<>(this, context.m_174027_()));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Slime entity) {
        return WhiteLatexVanillaMobTextures.SLIME;
    }
}
