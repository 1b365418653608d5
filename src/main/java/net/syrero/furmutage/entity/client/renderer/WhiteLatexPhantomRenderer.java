/*
 * Extends PhantomRenderer, replaces its PhantomEyesLayer with
 * AssimilatedMobEyesLayers.PhantomEyes, and maps every phantom to the shared PHANTOM texture path.
 */
package net.syrero.furmutage.entity.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PhantomRenderer;
import net.minecraft.client.renderer.entity.layers.PhantomEyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Phantom;
import org.jetbrains.annotations.NotNull;

public class WhiteLatexPhantomRenderer extends PhantomRenderer {

    public WhiteLatexPhantomRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Runs after super(context), so the list already holds what PhantomRenderer added. Every
        // PhantomEyesLayer instance in it is dropped.
        this.f_115291_.removeIf(layer -> layer instanceof PhantomEyesLayer<?>);
        // Added after the removal, so the removeIf predicate only sees the layers the parent
        // installed and never this one.
        this.m_115326_(new AssimilatedMobEyesLayers.PhantomEyes<>(this));
    }

    @Override
    public @NotNull ResourceLocation m_5478_(Phantom entity) {
        return WhiteLatexVanillaMobTextures.PHANTOM;
    }
}
