/*
 * Gives assimilated sheep a white latex texture and leaves all other sheep to the inherited sheep
 * texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;

/**
 * Renderer para Sheep infectado
 */
public class AssimilatedSheepRenderer extends SheepRenderer {

    // Textura infectada
    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_sheep.png");

    public AssimilatedSheepRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Sheep entity) {
        // Only the location returned by this override is swapped; any layers of the inherited
        // renderer keep their own behaviour.
        return AssimilatedRenderHelper.isAssimilated(entity) ?
                INFECTED_TEXTURE :
                super.m_5478_(entity);
    }
}
