/*
 * Renders bats through BatRenderer and swaps the ResourceLocation returned by m_5478_ to a white
 * latex bat texture when AssimilatedRenderHelper reports the bat assimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.BatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ambient.Bat;

public class AssimilatedBatRenderer extends BatRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_bat.png");

    public AssimilatedBatRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The helper is asked inside every call, so the result tracks whatever isAssimilated returns
     * at that moment.
     */
    @Override
    public ResourceLocation m_5478_(Bat entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
