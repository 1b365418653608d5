/*
 * Draws blazes with the stock blaze renderer and model, and only the texture is replaced.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.BlazeRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Blaze;

/**
 * White latex assimilation of the Blaze entity.
 */
public class WhiteLatexBlazeRenderer extends BlazeRenderer {

    public WhiteLatexBlazeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Blaze entity) {
        // This texture is returned for each blaze, whatever the entity's state.
        return WhiteLatexVanillaMobTextures.BLAZE;
    }
}
