/*
 * Draws iron golems with IronGolemRenderer's behaviour unchanged apart from m_5478_, which answers
 * every golem with one fixed furmutage texture path.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexIronGolemRenderer extends IronGolemRenderer {

    /**
     * Built once when the class loads and shared by every instance. It resolves to
     * furmutage:textures/entity/white_latex_iron_golem.png whichever golem is passed in.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/white_latex_iron_golem.png");

    public WhiteLatexIronGolemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(IronGolem entity) {
        return TEXTURE;
    }
}
