/*
 * Renders elder guardians through ElderGuardianRenderer. For assimilated ones it swaps the
 * ResourceLocation from m_5478_ to the same texture that AssimilatedGuardianRenderer uses.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.ElderGuardianRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Guardian;

public class AssimilatedElderGuardianRenderer extends ElderGuardianRenderer {

    /**
     * Aliases AssimilatedGuardianRenderer.INFECTED_TEXTURE, so editing that field's value changes
     * this one too.
     */
    public static final ResourceLocation INFECTED_TEXTURE =
            AssimilatedGuardianRenderer.INFECTED_TEXTURE;

    public AssimilatedElderGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The parameter is typed Guardian to match the superclass signature.
     */
    @Override
    public ResourceLocation m_5478_(Guardian entity) {
        return AssimilatedRenderHelper.isAssimilated(entity)
                ? INFECTED_TEXTURE
                : super.m_5478_(entity);
    }
}
