/*
 * Extends WardenRenderer, strips every WardenEmissiveLayer it installed, and maps each warden to a
 * furmutage texture path held in this class.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WardenRenderer;
import net.minecraft.client.renderer.entity.layers.WardenEmissiveLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.warden.Warden;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexWardenRenderer extends WardenRenderer {

    /**
     * A static path shared by all wardens, furmutage:textures/entity/white_latex_warden.png.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/white_latex_warden.png");

    public WhiteLatexWardenRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Removes all WardenEmissiveLayer entries from f_115291_ and adds nothing back, so only
        // the other layers the parent added remain.
        this.f_115291_.removeIf(layer -> layer instanceof WardenEmissiveLayer<?, ?>);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Warden entity) {
        return TEXTURE;
    }
}
