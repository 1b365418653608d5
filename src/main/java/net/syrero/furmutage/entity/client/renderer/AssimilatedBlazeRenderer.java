/*
 * Renders blazes through BlazeRenderer. m_5478_ gives the mod's white latex blaze texture when
 * AssimilatedRenderHelper.isAssimilated is true for the entity.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.BlazeRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Blaze;

public class AssimilatedBlazeRenderer extends BlazeRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_blaze.png");

    public AssimilatedBlazeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Only the non-assimilated branch calls super.m_5478_, so BlazeRenderer's lookup is skipped
     * entirely for assimilated blazes.
     */
    @Override
    public ResourceLocation m_5478_(Blaze entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
