/*
 * Keeps WitherBossRenderer unchanged apart from m_5478_, which returns one fixed furmutage texture
 * path for every wither.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WitherBossRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexWitherRenderer extends WitherBossRenderer {

    /**
     * Held in this class, not in WhiteLatexVanillaMobTextures. The override never reads the
     * entity, so no other path is ever chosen.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/white_latex_wither.png");

    public WhiteLatexWitherRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(WitherBoss entity) {
        return TEXTURE;
    }
}
