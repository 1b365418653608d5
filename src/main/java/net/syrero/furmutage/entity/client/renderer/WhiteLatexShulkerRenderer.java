/*
 * Reuses ShulkerRenderer with m_5478_ overridden so every shulker maps to the shared SHULKER path,
 * furmutage:textures/entity/white_latex_shulker.png.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ShulkerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Shulker;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexShulkerRenderer extends ShulkerRenderer {

    public WhiteLatexShulkerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Shulker entity) {
        // The entity is ignored, so no per-shulker texture selection happens here.
        return WhiteLatexVanillaMobTextures.SHULKER;
    }
}
