/*
 * Draws elder guardians with the stock elder guardian renderer and model, replacing only the
 * texture.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.ElderGuardianRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Guardian;

/**
 * White latex assimilation of the Elder Guardian entity.
 */
public class WhiteLatexElderGuardianRenderer extends ElderGuardianRenderer {

    public WhiteLatexElderGuardianRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Guardian entity) {
        // This is the same GUARDIAN constant that WhiteLatexGuardianRenderer returns, so both
        // guardian renderers share one texture.
        return WhiteLatexVanillaMobTextures.GUARDIAN;
    }
}
