/*
 * Extends WitherSkullRenderer so skull projectiles get a furmutage texture path held in this class
 * through the m_5478_ override.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WitherSkullRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.WitherSkull;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexWitherSkullRenderer extends WitherSkullRenderer {

    /**
     * Every WitherSkull passed in resolves to this path, since m_5478_ never inspects the
     * projectile. WhiteLatexWitherRenderer holds a separate path for the boss.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/white_latex_wither_skull.png");

    public WhiteLatexWitherSkullRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(WitherSkull entity) {
        return TEXTURE;
    }
}
