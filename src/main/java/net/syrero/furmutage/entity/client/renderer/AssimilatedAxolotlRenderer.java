/*
 * Renders axolotls through AxolotlRenderer, replacing the ResourceLocation from m_5478_ with a
 * single white latex axolotl texture for assimilated entities.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.AxolotlRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.axolotl.Axolotl;

public class AssimilatedAxolotlRenderer extends AxolotlRenderer {

    private static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_axolotl.png");

    public AssimilatedAxolotlRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * An assimilated axolotl gets the one INFECTED_TEXTURE regardless of which texture
     * AxolotlRenderer would have picked. All other axolotls fall through to super.
     */
    @Override
    public ResourceLocation m_5478_(Axolotl entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
