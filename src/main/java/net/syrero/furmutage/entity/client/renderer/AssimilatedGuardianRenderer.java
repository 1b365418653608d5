/*
 * Swaps in the white latex guardian texture for guardians that AssimilatedRenderHelper reports as
 * assimilated, and leaves every other guardian to the inherited lookup; because Elder Guardian
 * extends Guardian, one class serves both.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GuardianRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Guardian;

/**
 * Renderer para Guardians (y Elder Guardians, que extienden Guardian) asimilados.
 */
public class AssimilatedGuardianRenderer extends GuardianRenderer {

    // Infectadas
    public static final ResourceLocation INFECTED_TEXTURE =
            new ResourceLocation("furmutage", "textures/entity/white_latex_guardian.png");

    public AssimilatedGuardianRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(Guardian entity) {
        // Mobs flagged by AssimilatedMobHelper pass this check, so they reach INFECTED_TEXTURE;
        // any other guardian falls through to super.
        if (AssimilatedRenderHelper.isAssimilated(entity)) {
            return INFECTED_TEXTURE;
        }
        return super.m_5478_(entity);
    }
}
