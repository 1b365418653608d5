/*
 * Renders allays through AllayRenderer unchanged except for the ResourceLocation from m_5478_.
 * That location becomes the mod's white latex allay texture whenever
 * AssimilatedRenderHelper.isAssimilated says the entity is assimilated.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.AllayRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.allay.Allay;

public class AssimilatedAllayRenderer extends AllayRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_allay.png");

    public AssimilatedAllayRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Per entity, a true result from the helper gives INFECTED_TEXTURE, and a false result defers
     * to AllayRenderer's own result.
     */
    @Override
    public ResourceLocation m_5478_(Allay entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
