/*
 * Gives assimilated pigs the furmutage white latex pig texture and defers to the inherited pig
 * texture for every other pig.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PigRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Pig;

/**
 * Simple Pig renderer replace
 */
public class AssimilatedPigRenderer extends PigRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_pig.png");

    public AssimilatedPigRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Pig pig) {
        // Only the location returned here changes; the layers of the inherited renderer are left
        // as they are.
        return AssimilatedRenderHelper.isAssimilated(pig)
                ? INFECTED_TEXTURE
                : super.m_5478_(pig);
    }
}
