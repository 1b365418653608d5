/*
 * Draws guardians with the stock guardian renderer and model, overriding only the texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GuardianRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Guardian;

/**
 * White latex assimilation of the Guardian entity.
 */
public class WhiteLatexGuardianRenderer extends GuardianRenderer {

    public WhiteLatexGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Guardian entity) {
        // This is returned for every guardian and shared with WhiteLatexElderGuardianRenderer.
        return WhiteLatexVanillaMobTextures.GUARDIAN;
    }
}
