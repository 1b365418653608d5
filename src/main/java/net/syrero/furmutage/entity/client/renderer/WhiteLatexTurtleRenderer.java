/*
 * Keeps TurtleRenderer's behaviour and overrides m_5478_ to return a texture path held as a
 * private constant.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TurtleRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Turtle;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexTurtleRenderer extends TurtleRenderer {

    /**
     * Builds the same furmutage:textures/entity/white_latex_turtle.png path as
     * WhiteLatexVanillaMobTextures.TURTLE, but as a separate object, so editing one leaves the
     * other unchanged.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/white_latex_turtle.png");

    public WhiteLatexTurtleRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Turtle turtle) {
        return TEXTURE;
    }
}
