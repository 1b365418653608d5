/*
 * Uses a white latex shulker texture for assimilated shulkers and the inherited texture lookup for
 * all others.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ShulkerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Shulker;

public class AssimilatedShulkerRenderer extends ShulkerRenderer {

    // Infected texture
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_shulker.png");

    public AssimilatedShulkerRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Shulker entity) {
        // Assimilated shulkers get this one texture whatever their colour, because the colour is
        // seen only by super on the other branch.
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
